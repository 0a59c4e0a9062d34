// Stand-in for Firebase KTX (not served here): the receiver of the analytics / remoteConfig extensions.
package com.google.firebase.ktx

object Firebase
