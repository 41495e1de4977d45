// Stand-in for TopOn/AnyThink's ATNetworkConfirmInfo (com.anythink.core.api), an ad service that can't be had
// here: an empty value class (no ad is ever shown).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
