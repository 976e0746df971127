package unnamed;

public final class CanvasDrawer implements ox1 {
    public final nd3 state;
    public final b9 anchor;
    public final float value;
    public final dm0 firstSlot;
    public final dm0 secondSlot;
    public final dm0 thirdSlot;
    public final dm0 fourthSlot;
    public final dm0 fifthSlot;

    public CanvasDrawer(nd3 state, b9 anchor, float value, dm0 firstSlot, dm0 secondSlot, dm0 thirdSlot, dm0 fourthSlot, dm0 fifthSlot, int flags) {
        this.state = state;
        this.anchor = anchor;
        this.value = value;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
    }

    /**
     * The Integer argument is only checked for null. The changed value passed on comes from
     * pd3.C(14380033), not from obj2, and all captured fields are forwarded in constructor order.
     */
    @Override
    public final Object B(Object obj, Object obj2) {
        yy1 composer = (yy1) obj;
        ((Integer) obj2).getClass();
        int changed = pd3.C(14380033);
        u13.d(this.state, this.anchor, this.value, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, composer, changed);
        return fv5.a;
    }
}
