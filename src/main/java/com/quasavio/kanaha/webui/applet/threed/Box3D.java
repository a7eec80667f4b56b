package com.quasavio.kanaha.webui.applet.threed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

class Box3D extends Base3D {
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Northwind\n5724-F75\n(C) Copyright Northwind Corp.  2003\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";

    protected int[] fillerXY;

    /**
     * Faces as corner indices: corners 0-3 lie at the starting y and 4-7 at y + sizeY, so faces 0
     * and 5 are the two y faces. Corner k is read from xy[2k] and xy[2k+1].
     */
    protected final static int[][] planePoints = { 
        { 0, 1, 2, 3 }, { 0, 1, 5, 4 }, { 0, 3, 7, 4 },
        { 1, 2, 6, 5 }, { 2, 3, 7, 6 }, { 4, 5, 6, 7 }, };

    protected Polygon[] boxPlanes;
    protected Polygon[] fillerPlanes;
    protected Area fillerBounds;
    protected double utilization;
    protected double MIN_UTILIZATION = 0.05;    
    
    Box3D(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        absoluteXYZ = new float[] {

        x, y, z, x + sizeX, y,         z,         x + sizeX, y,         z + sizeZ, x, y,         z
                        + sizeZ,

        x, y + sizeY, z, x + sizeX, y + sizeY, z, x + sizeX, y + sizeY, z + sizeZ, x, y + sizeY,
                        z + sizeZ };

        transformedXYZ = new int[absoluteXYZ.length];
        // Eight corners, two screen ints each.
        displayXY = new int[16];
        fillerXY = new int[16];
        boxPlanes = new Polygon[planePoints.length];
        fillerPlanes = new Polygon[planePoints.length];
    }

    void transform(Matrix3D m, int halfScreenWidth, int halfScreenHeight) {
        super.transform(m, halfScreenWidth, halfScreenHeight);
        // setUtilization has to follow, since the filler is interpolated from the new displayXY.
        bounds = createPolygons(displayXY, boxPlanes);
        setUtilization(utilization);
    }

    protected Area createPolygons(int[] xy, Polygon[] polygons) {
        // Creates an array of polygons that outline sides of this box.
        // Returns and aggregated area of all polygons to be used for
        // hit detection algorithm.

        Area area = new Area();
        for (int i = 0; i < polygons.length; i++) {
            int[] n = planePoints[i];
            Polygon p = new Polygon();
            for (int j=0; j<n.length; j++) {
                int k = n[j]<<1;
                p.addPoint(xy[k], xy[k+1]);
            }
            polygons[i] = p;
            area.add(new Area(p));
        }
        
        return area;
    }
    
    void setUtilization(double utilization) {

        this.utilization = utilization;

        // The negated test also returns on NaN. Below the threshold fillerBounds keeps its old
        // value; draw applies the same test and skips it.
        if (!(utilization >= MIN_UTILIZATION)) {
            return;
        }

        for (int i=0; i<16; i++) {
            // Entries 0-7 copy corners 0-3; entries 8-15 move corners 4-7 toward them in screen
            // space. At 0.5, a corner at y 100 over a base at y 200 lands at 150.
            fillerXY[i] = (i<8)?(displayXY[i]):((int)(utilization * (displayXY[i]-displayXY[i-8])) + displayXY[i-8]);
        }

        fillerBounds = createPolygons(fillerXY, fillerPlanes);
    }

    /**
     * True when the farthest corner is one of 0-3, the face at the starting y.
     */
    boolean isTopVisible() {
        // Returns true if top of this box is closer to the viewer's plane.
        if (minZ < 4) {
            return true;
        } else {
            return false;
        }
    }

    protected String[] getText() {
        return null;
    }

    protected void drawPlane(Graphics2D g, int i) {
    	g.draw(boxPlanes[i]);
    }
	
    void draw(Graphics2D g, BoxColors colors) {

        // Marks faces already drawn so the last loop draws each face once.
        boolean[] b = new boolean[boxPlanes.length];

        g.setColor(colors.getFrameColor());
        //Drawing frame
        for (int i = 0; i < boxPlanes.length; i++) {
            int[] n = planePoints[i];

            // Faces touching the farthest corner are drawn first so the body fill lands over them;
            // the others are drawn last, on top.
            for (int j = 0; j < n.length; j++) {
                if (n[j] == minZ) {
                    drawPlane(g, i);
                    b[i] = true;
                    break;
                }
            }
        }

        //Filling body
        g.setColor(colors.getBodyColor());
        g.fill(bounds);

        //Drawing filler
        if (utilization >= MIN_UTILIZATION) {
            
            // Face 5 of the filler is painted before the filler when the farthest corner is not
            // one of 0-3, and after it when it is.
            if (!isTopVisible()) {
                g.setColor(colors.getSurfaceBottomColor());
                g.fill(fillerPlanes[5]);
            }

            g.setColor(colors.getFillerColor(utilization));
            g.fill(fillerBounds);

            if (isTopVisible()) {
                g.setColor(colors.getSurfaceTopColor());
                g.fill(fillerPlanes[5]);
            }
        }
      
        // Redraw body
        g.setColor(colors.getBodyColor());
        // This second body fill paints over the filler and over the frame faces drawn so far.
        g.fill(bounds);

        // Draw remaining part of the frame
        g.setColor(colors.getFrameColor());
        for (int i = 0; i < boxPlanes.length; i++) {
            if (!b[i]) {
                drawPlane(g, i);
            }
        }
    }

    void drawTooltip(Graphics2D g, Dimension windowSize) {

        String[] s = getText();
        if (s == null) {
            return;
        }

        int w = 0;
        int h = 0;
        
        FontMetrics fm = g.getFontMetrics();
        for (int i=0; i<s.length; i++) {
            Rectangle2D r2d = fm.getStringBounds(s[i], g);
            if (w<r2d.getWidth()) {
                w = (int)r2d.getWidth();
            }
            if (h<r2d.getHeight()) {
                h = (int)r2d.getHeight();
            }
        }
        
        // Placed 5 and 6 pixels right of and below the contour's extreme corner, then pulled back
        // inside the window. A tooltip wider than the window gets a negative x.
        Rectangle r = new Rectangle(maxX + 5, maxY + 6, w + 6, h*s.length + 3);
        
        if (r.x + r.width > windowSize.width) {
            r.x = windowSize.width - r.width;
        }
        if (r.y + r.height > windowSize.height) {
            r.y = windowSize.height - r.height;
        }
        
        // Fill background
        g.setColor(new Color(0x40000000, true));
        // Shadow: the frame is then moved up and left by 4, so this 25% alpha black shows below
        // and to the right of it.
        g.fill(r);

        // Draw frame
        g.setColor(Color.black);
        r.x -= 4;
        r.y -= 4;
        g.draw(r);

        // Fill with light yellow
        g.setColor(new Color(0xFFF0E0));
        // Shrinks the fill by one pixel so it stays inside the drawn frame lines.
        r.x++;
        r.y++;
        r.width--;
        r.height--;
        g.fill(r);
        
        // Finally, draw strings
        g.setColor(Color.black);

        for (int i=0; i<s.length; i++) {
            // The baseline of line i is the ascent plus i times the tallest line height.
            g.drawString(s[i], r.x + 2, r.y + fm.getAscent() + h*i);
        }        
    }
}
