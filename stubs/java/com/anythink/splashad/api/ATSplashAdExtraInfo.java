// Stand-in for TopOn/AnyThink's ATSplashAdExtraInfo (com.anythink.splashad.api), an ad service that
// can't be had here: an empty value class.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
