/*
 * Callback the language list uses to report a tapped row to the screen that hosts it.
 */
package navigation.mapsgpsapp

interface AllLanguageListener {
    /**
     * Receives the name, flag and code of the tapped language.
     */
    fun onClickItemView(languageName: String?, flagImage: Int, languageCode: String?)
}
