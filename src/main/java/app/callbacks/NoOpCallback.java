package app.callbacks;

/**
 * Overrides b with an empty body, so calls to it do nothing.
 */
public final class NoOpCallback extends v6.b_2 {
    @Override // v6.b_2
    public final void b(v6.k kVar) {
    }
}
