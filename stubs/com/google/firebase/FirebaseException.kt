// Stand-in for Firebase core (not served here): base exception type.
package com.google.firebase

open class FirebaseException(message: String?) : Exception(message)
