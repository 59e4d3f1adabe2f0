/*
 * No-argument click callback taken by the ActionBar setters and BackEditText.
 */
package com.welnero.welnero.custom;

public interface ClickListener {
    void onClick();
}
