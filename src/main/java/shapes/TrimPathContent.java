package shapes;

/**
 * A trim-paths shape: start and end in percent of the length, offset in degrees.
 */
public final class TrimPathContent {
    public final Float start;
    public final Float end;
    public final Float offset;
    public final boolean hidden;

    public TrimPathContent(float start, float end, float offset, boolean hidden) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
