// Stand-in for jaychang SimpleText's Range: a [from, to) slice of the text.
package com.jaychang.st;

public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        return "Range{" + from + ".." + to + '}';
    }
}
