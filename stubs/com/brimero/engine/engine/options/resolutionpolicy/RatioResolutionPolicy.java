// Stand-in for the 2D engine (not to be had here): a resolution policy; nothing is drawn.
package com.brimero.engine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
