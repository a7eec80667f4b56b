/*
 * Runs Applet3D the way a browser host would: one dynamic proxy serves as both AppletStub and
 * AppletContext, answers getParameter from the parameters map and records in shown the URL passed
 * to showDocument. setUp fills the map with one application, cluster, pool and deployment, tied
 * together by their ids. Each test calls init first, since find, paint and the mouse handlers rest
 * on the boxes and range it builds; paint then draws into the 600x400 image, which the tests scan
 * pixel by pixel.
 */
package com.quasavio.kanaha.webui.applet.threed;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;

import junit.framework.TestCase;

/**
 * The applet as its host runs it: a stub gives the parameters and the context takes the links.
 */
public class Applet3DTest extends TestCase {

    HashMap parameters = new HashMap();
    URL shown;
    AppletStub host;
    Applet3D applet = new Applet3D();
    BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);

    protected void setUp() {
        parameters.put("applications", "1,Shop,application?id=1");
        parameters.put("clusters", "11,Web,1,21,4,0.9,cluster?id=11");
        parameters.put("pools", "21,Linux,10,3,pool?id=21");
        parameters.put("deployments", "31,Add,0,11,21,1,4,P,deployment?id=31");
        // Any call not matched below returns null; getAppletContext returns the proxy itself, so
        // the same object takes the showDocument call.
        InvocationHandler h = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
                if (m.getName().equals("getParameter")) return parameters.get(args[0]);
                // Relative links resolve against this base, so the cluster's link becomes
                // file:/dc/cluster?id=11.
                if (m.getName().equals("getDocumentBase")) return new URL("file:/dc/");
                if (m.getName().equals("getAppletContext")) return proxy;
                if (m.getName().equals("showDocument")) shown = (URL) args[0];
                return null;
            }
        };
        host = (AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { AppletStub.class, AppletContext.class }, h);
        applet.setStub(host);
        applet.setSize(600, 400);
    }

    /**
     * Alpha is masked off so only RGB is compared, and the scan stops at the first matching pixel.
     */
    boolean painted(int rgb) {
        applet.paint(image.getGraphics());
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) return true;
            }
        }
        return false;
    }

    void mouse(int id, int x, int y) {
        applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false));
    }

    public void testPaintsTheScene() {
        applet.init();
        assertTrue(painted(Display3D.TERRAIN_COLOR.getRGB() & 0xFFFFFF));
        // The hot filler shows red through the cluster's body, which alone is blue.
        Rectangle r = applet.find(Cluster3D.class, 11).fillerBounds.getBounds();
        int red = 0;
        for (int x = r.x; x < r.x + r.width; x++) {
            for (int y = r.y; y < r.y + r.height; y++) {
                int rgb = image.getRGB(x, y);
                // A pixel counts as red when its red channel beats both green and blue by more
                // than 50; more than a quarter of the filler's bounding rectangle must qualify.
                if ((rgb >> 16 & 0xFF) > Math.max(rgb >> 8 & 0xFF, rgb & 0xFF) + 50) red++;
            }
        }
        assertTrue(red > r.width * r.height / 4);
        // Boxes are drawn farthest first, so the cluster in front comes last.
        assertSame(applet.find(Cluster3D.class, 11), applet.boxes.get(applet.boxes.size() - 1));

        // With every parameter gone, init finds no records and falls back to a zeroed range, and
        // paint must still finish without an exception.
        Applet3D empty = new Applet3D();
        empty.setStub(host);
        parameters.clear();
        empty.init();
        empty.setSize(600, 400);
        empty.paint(image.getGraphics());
    }

    public void testPointClickAndDrag() {
        applet.init();
        applet.paint(image.getGraphics());
        Box3D cluster = applet.find(Cluster3D.class, 11);
        Rectangle r = cluster.bounds.getBounds();
        mouse(MouseEvent.MOUSE_MOVED, (int) r.getCenterX(), (int) r.getCenterY());
        assertSame(cluster, applet.selected);
        assertTrue(painted(0xFFF0E0));

        mouse(MouseEvent.MOUSE_CLICKED, (int) r.getCenterX(), (int) r.getCenterY());
        assertEquals("file:/dc/cluster?id=11", String.valueOf(shown));

        mouse(MouseEvent.MOUSE_EXITED, 0, 0);
        assertNull(applet.selected);
        int x = cluster.displayXY[0];
        // A 60-pixel drag to the right adds 30 degrees to yAngle, so the repaint moves the
        // cluster's first screen x.
        mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
        mouse(MouseEvent.MOUSE_DRAGGED, 160, 100);
        applet.paint(image.getGraphics());
        assertTrue(x != cluster.displayXY[0]);
    }
}
