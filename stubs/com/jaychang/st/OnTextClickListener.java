// Stand-in for jaychang SimpleText's OnTextClickListener: told which span text was tapped.
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
