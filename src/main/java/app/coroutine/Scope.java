package app.coroutine;

/**
 * Implementations supply a scope value and run blocks against a caller-given completion.
 */
public interface Scope {

    wd.e_2 scope();

    Object runBlock(kd.p_2 block, pb.n_2 completion);
}
