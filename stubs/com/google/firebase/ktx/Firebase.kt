/*
 * Stand-in for firebase-common-ktx's `Firebase` entry object, which the served Firebase artifacts
 * don't hold; its extensions (com.google.firebase.perf.ktx.performance) hand on to the served SDKs.
 */
package com.google.firebase.ktx

object Firebase
