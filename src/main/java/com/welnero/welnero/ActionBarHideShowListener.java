package com.welnero.welnero;

/**
 * Callbacks to hide or show the toolbar; neither takes arguments.
 */
public interface ActionBarHideShowListener {

    void hideToolbar();
    void showToolbar();
}
