// Stand-in for Google's mobile ads SDK (no registry here serves it, and there is no ad server):
// the AdMob network, named as the key of a request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
