/*
 * Network interceptor that opens a connection for a call and wraps it in an Exchange before
 * passing the request down the chain. It first checks, under the call's lock, that the call still
 * accepts exchanges and has no request or response open. It then asks the call's finder for a
 * connection and codec and records the exchange on the call. Finally it marks both directions open
 * and continues with a copied chain that carries the exchange.
 */
package app.net;

import java.io.IOException;

import checks.Checks;
import http.Codec;
import http.InterceptorChain;
import net.Client;
import net.Interceptor;
import net.Response;

public final class ConnectInterceptor implements Interceptor {
    /**
     * Holds no state, so one shared instance serves every chain.
     */
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(InterceptorChain realInterceptorChain) {
        try {
            Call call = realInterceptorChain.call;
            // The state check runs under the call's lock. A released call throws "released", and
            // an exchange that is already open throws "Check failed.".
            synchronized (call) {
                if (call.acceptsExchanges) {
                    if (call.responseOpen) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (call.requestOpen) {
                        throw new IllegalStateException("Check failed.");
                    }
                } else {
                    throw new IllegalStateException("released");
                }
            }
            ConnectionFinder finder = call.finder;
            Checks.checkNotNull(finder);
            Client client = call.client;
            Codec codec;
            try {
                // The last argument is true for every method except GET. For example, a POST
                // passes true and a GET passes false.
                codec = finder.find(realInterceptorChain.connectTimeout, realInterceptorChain.readTimeout, realInterceptorChain.writeTimeout, client.connectionOption, !Checks.areEqual((String) realInterceptorChain.request.method, "GET")).newCodec(client, realInterceptorChain);
            } catch (RouteFailureException failure) {
                // A RouteFailureException is recorded with its last underlying exception and then
                // rethrown unchanged.
                finder.trackFailure(failure.lastException);
                throw failure;
            } catch (IOException e) {
                finder.trackFailure(e);
                // A plain IOException is recorded as a failure and then wrapped, so callers above
                // see a RouteFailureException.
                throw new RouteFailureException(e);
            }
            Exchange exchange = new Exchange(call, finder, codec);
            call.scopedExchange = exchange;
            call.exchange = exchange;
            // Both flags are set together under the lock, so the check at the top rejects another
            // connect on the same call.
            synchronized (call) {
                call.requestOpen = true;
                call.responseOpen = true;
            }
            // Cancellation is checked only after the exchange is attached, so a canceled call
            // still holds it when the IOException is thrown.
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            InterceptorChain nextChain = InterceptorChain.copy(realInterceptorChain, 0, exchange, null, 61);
            return nextChain.proceed(realInterceptorChain.request);
        } catch (Throwable thrown) {
            // Every throwable, including the IllegalStateExceptions above and checked
            // IOExceptions, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable escapes as it
        // is.
        throw (T) thrown;
    }
}
