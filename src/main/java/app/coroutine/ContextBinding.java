package app.coroutine;

/**
 * Holds the scope, dispatcher and parent Outcome together with the caller's context for one run.
 */
public final class ContextBinding extends ContextBase {
    public final kd.p_2 scope;
    public final td.o_2 dispatcher;
    public final dd.h_2 callerContext;

    public final Outcome parent;

    public ContextBinding(kd.p_2 scope, td.p_2 dispatcher, Outcome parent, dd.h_2 callerContext) {
        super();
        db.a_2.k(callerContext, "callerContext");
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.parent = parent;
        this.callerContext = callerContext;
    }
}
