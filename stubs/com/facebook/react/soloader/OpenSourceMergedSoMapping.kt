/* Stand-in for React Native's merged native library mapping: there are no native libraries here. */
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
