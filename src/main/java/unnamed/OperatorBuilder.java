package unnamed;

public final class OperatorBuilder implements AppConfig {
    public final Handler onStart;
    public final Handler onData;
    public final Handler onComplete;

    public final byte kind;

    public OperatorBuilder(Handler onStart, Handler onData, Handler onComplete, byte kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onData = onData;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object o) {
        jx2 builder = (jx2) o;
        switch (kind) {
            case 0:
                builder.getClass();
                cd3.C(builder, new dm0(-1706542513, true, new ar4(this.onStart, (byte) 1)));
                cd3.A(builder, new dm0(125905985, true, new ar4(this.onData, (byte) 2)));
                cd3.A(builder, sm2.d);
                cd3.A(builder, new dm0(-1154966023, true, new ar4(this.onComplete, (byte) 3)));
                cd3.z(builder, sm2.e);
                break;
            case 1:
                builder.getClass();
                jx2.b(builder, m93.j);
                cd3.C(builder, new dm0(-319814334, true, new ar4(this.onStart, (byte) 4)));
                cd3.A(builder, new dm0(-274521200, true, new ar4(this.onData, (byte) 5)));
                cd3.z(builder, new dm0(1583634746, true, new ar4(this.onComplete, (byte) 6)));
                break;
            default:
                builder.getClass();
                cd3.C(builder, new dm0(-1686635035, true, new ar4(this.onStart, (byte) 8)));
                cd3.A(builder, new dm0(1024536791, true, new ar4(this.onData, (byte) 9)));
                cd3.z(builder, new dm0(-845449491, true, new ar4(this.onComplete, (byte) 10)));
                break;
        }
        return fv5.a;
    }
}
