// Stand-in for OkHttp's platform DeferredSocketAdapter.Factory (GMS Conscrypt).
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isGmsConscrypt(SSLSocket socket);

    SocketAdapter findOpenSslSocket(SSLSocket socket) throws NoSuchMethodException;
}
