package app.core;

import app.twelve.R;

/**
 * View ids inside the widget layouts.
 */
public abstract class ViewIds {
    public static int view01 = R.id.view01;
    public static int view02 = R.id.view02;
    public static int view03 = R.id.view03;
    public static int view04 = R.id.view04;
    public static int view05 = R.id.view05;
    public static int view06 = R.id.view06;
    public static int view07 = R.id.view07;
    public static int view08 = R.id.view08;
    public static int view09 = R.id.view09;
    public static int view15 = R.id.view15;
    public static int view16 = R.id.view16;
    public static int view17 = R.id.view17;
    public static int view18 = R.id.view18;
    public static int view19 = R.id.view19;
    public static int view20 = R.id.view20;
    public static int view21 = R.id.view21;
    public static int view22 = R.id.view22;
    public static int view23 = R.id.view23;
    public static int view24 = R.id.view24;
    public static int view25 = R.id.view25;
    public static int view26 = R.id.view26;
    public static int view27 = R.id.view27;
    public static int view28 = R.id.view28;
    public static int view29 = R.id.view29;
    public static int view30 = R.id.view30;
    public static int view31 = R.id.view31;
    public static int view32 = R.id.view32;
    public static int view33 = R.id.view33;
    public static int view34 = R.id.view34;
    public static int view35 = R.id.view35;
    public static int view36 = R.id.view36;
    public static int view37 = R.id.view37;
    public static int view38 = R.id.view38;
    public static int view39 = R.id.view39;
    public static int view40 = R.id.view40;
    public static int view41 = R.id.view41;
    public static int view42 = R.id.view42;
    public static int view43 = R.id.view43;
    public static int view44 = R.id.view44;
    public static int view45 = R.id.view45;
    public static int view46 = R.id.view46;
    public static int view47 = R.id.view47;
    public static int view48 = R.id.view48;
    public static int view49 = R.id.view49;
    public static int view50 = R.id.view50;
    public static int view51 = R.id.view51;
    public static int view52 = R.id.view52;
    public static int view53 = R.id.view53;
    public static int view54 = R.id.view54;
    public static int view55 = R.id.view55;
    public static int view56 = R.id.view56;
    public static int view57 = R.id.view57;
}
