package app.core;

import app.twelve.R;

/**
 * Layout resource ids of the home-screen widgets.
 */
public abstract class LayoutIds {
    public static int layout01 = R.layout.layout01;
    public static int layout02 = R.layout.layout02;
    public static int layout03 = R.layout.layout03;
    public static int layout04 = R.layout.layout04;
    public static int layout09 = R.layout.layout09;
    public static int layout10 = R.layout.layout10;
}
