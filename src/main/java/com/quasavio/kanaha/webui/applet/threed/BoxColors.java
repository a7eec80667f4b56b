/*
 * Holds the colors used to paint a box: caller-given body and frame colors, two fixed
 * half-transparent colors for face 5 of the filler, and three filler colors picked by utilization
 * level.
 */
package com.quasavio.kanaha.webui.applet.threed;

import java.awt.Color;

class BoxColors {

    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind\n5724-F75\n(C) Copyright Northwind Corp.  2003\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";
	
    protected Color boxColor;
    protected Color frameColor;
    protected Color surfaceTopColor;
    protected Color surfaceBottomColor;
    protected Color fillerColdColor;
    protected Color fillerWarmColor;
    protected Color fillerHotColor;
    
    BoxColors(Color boxColor, Color frameColor, Color fillerColdColor, Color fillerWarmColor, Color fillerHotColor) {
        this.boxColor = boxColor;
        this.frameColor = frameColor;
        // Alpha 0x80 makes these roughly half transparent, so the filler shows through face 5.
        surfaceTopColor = new Color(0x80FFFFFF, true);
        surfaceBottomColor = new Color(0x80808080, true);
        this.fillerColdColor = fillerColdColor;
        this.fillerWarmColor = fillerWarmColor;
        this.fillerHotColor = fillerHotColor;
    }

    BoxColors(Color boxColor, Color frameColor) {
        // Leaves all three filler colors null, so getFillerColor returns null. Box3D.draw asks for
        // a filler color only once utilization reaches MIN_UTILIZATION.
        this(boxColor, frameColor, null, null, null);
    }

    Color getBodyColor() {
        return boxColor;
    }
    
    Color getFrameColor() {
        return frameColor;
    }

    Color getSurfaceTopColor() {
        return surfaceTopColor;
    }
    
    Color getSurfaceBottomColor() {
        return surfaceBottomColor;
    }

    Color getFillerColor(double value) {
        // Both thresholds are inclusive: 0.6 gives cold, 0.7 and 0.8 give warm, and 0.81 gives
        // hot.
        return value<=0.6?fillerColdColor:(value<=0.8?fillerWarmColor:(fillerHotColor));
    }
}
