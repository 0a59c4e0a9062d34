package navigation.mapsgpsapp

/**
 * One entry of the translator's language list: the name shown, its flag image and the code sent
 * for translation.
 */
class AllLanguagesModel(
    var name: String,
    var flag: Int,
    var code: String
)
