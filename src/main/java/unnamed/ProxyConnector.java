/*
 * Opens a TCP connection to a target host and port through an upstream proxy. openTunnel takes a
 * socket to the proxy from openSocket, then runs a SOCKS5 handshake or an HTTP CONNECT exchange
 * depending on details.socks. On an I/O error it closes the socket and converts the error into a
 * ProxyException with a kind such as timeout, dns, refused, auth or other. readFully supplies the
 * exact-length reads the handshakes rely on, and small helpers build ByteString values from text,
 * hex or arrays. The same type also implements many unrelated layout, window, socket and equality
 * interfaces, some of which branch on the policyKind byte fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.internal.Util;

// Opens sockets to host:port through an HTTP CONNECT or SOCKS5 proxy. The same class also
// backs several small shared singletons, told apart by policyKind.
public final class ProxyConnector implements
        SemanticsHandler,
        SocketAdapterFactory,
        WindowMetricsSource,
        EqualityPolicy,
        SizeSource,
        TimeoutSource,
        SlotCleaner,
        HorizontalArrangement,
        Arrangement,
        AlignmentSource,
        PolicyCheck {

    /**
     * Each shared instance differs only in policyKind. equalsByPolicy treats 0 and 5 specially,
     * toString names 0, 5 and 10 and gives 25 an empty string, and every other kind takes the
     * default branches.
     */
    public static final ProxyConnector NEVER_EQUAL = new ProxyConnector((byte) 0);
    public static final ProxyConnector ALWAYS_EQUAL = new ProxyConnector((byte) 1);
    public static final ProxyConnector PAIR_POLICY_I = new ProxyConnector((byte) 2);
    public static final ProxyConnector PAIR_POLICY_J = new ProxyConnector((byte) 3);
    public static final ProxyConnector PAIR_POLICY_K = new ProxyConnector((byte) 4);
    public static final ProxyConnector REFERENTIAL_EQUAL = new ProxyConnector((byte) 5);
    public static final ProxyConnector PAIR_POLICY_M = new ProxyConnector((byte) 6);
    public static final ProxyConnector PAIR_POLICY_N = new ProxyConnector((byte) 7);
    public static final ProxyConnector PAIR_POLICY_O = new ProxyConnector((byte) 8);
    public static final Errors DEFAULT_ZERO_PROXY = new Errors((byte) 2);
    public static final Errors DEFAULT_ONE_PROXY = new Errors((byte) 3);
    public static final Errors DEFAULT_TWO_PROXY = new Errors((byte) 4);
    public static final Errors DEFAULT_THREE_PROXY = new Errors((byte) 5);
    public static final ProxyConnector STRUCTURAL_EQUAL = new ProxyConnector((byte) 10);
    public static final ProxyConnector PAIR_POLICY_U = new ProxyConnector((byte) 11);
    public static final ProxyConnector PAIR_POLICY_V = new ProxyConnector((byte) 12);
    public static final Errors DEFAULT_SIX_PROXY = new Errors((byte) 6);
    public static final Errors DEFAULT_SEVEN_PROXY = new Errors((byte) 7);
    public static final ProxyConnector PAIR_POLICY_Y = new ProxyConnector((byte) 14);
    public static final Errors DEFAULT_TEN_PROXY = new Errors((byte) 10);
    public static final ProxyConnector PAIR_POLICY_A = new ProxyConnector((byte) 17);
    public static final SharedState SHARED_STATE = new SharedState();
    public final byte policyKind;

    /**
     * Kind 26 has no case in either switch, so such an instance compares with Intrinsics.areEqual
     * and uses Object's toString.
     */
    public ProxyConnector() {
        policyKind = 26;
        new GrowableList(16);
        long[] values = EmptyGroups.EMPTY;
        new SlotSet();
    }

    // Basic auth header value for user:pass.
    public static String basicAuthHeader(String username, String password) {
        Base64.Encoder encoder = Base64.getEncoder();
        // The credentials are encoded as UTF-8 before Base64, whose output is plain ASCII and so
        // survives the ISO-8859-1 encoding of the CONNECT request.
        byte[] rawBytes = Templates.concat(username, ":", password).getBytes(Charsets.UTF_8);
        return "Basic " + encoder.encodeToString(rawBytes);
    }

    // Maps an I/O error to the kind of failure the proxy route reports.
    public static ProxyException toConnectException(IOException e) {
        // Exception types are checked first, and only an otherwise unmatched error falls back to
        // its message text. A ProxyException is returned unchanged, so handshake failures keep
        // their kind.
        if (e instanceof ProxyException) return (ProxyException) e;
        if (e instanceof SocketTimeoutException) return new ProxyException("timeout", "timed out", e);
        if (e instanceof UnknownHostException) return new ProxyException("dns", "unknown host", e);
        if (e instanceof ConnectException) return new ProxyException("refused", "refused", e);
        if (e instanceof NoRouteToHostException) return new ProxyException("timeout", "no route", e);
        if (e instanceof EOFException) return new ProxyException("refused", "closed by the proxy", e);
        String msg = e.getMessage();
        // A null message becomes empty, matches none of the words below, and ends as kind other
        // with the message "error".
        if (msg == null) {
            msg = "";
        }
        String lower = msg.toLowerCase(Locale.ROOT);
        // Timeout words win over refusal words: "Connection reset by peer" contains "reset" and
        // maps to refused, while "read timed out, connection closed" maps to timeout.
        if (lower.contains("timed out") || lower.contains("timeout"))
            return new ProxyException("timeout", "timed out", e);
        return (lower.contains("refused")
                        || lower.contains("reset")
                        || lower.contains("closed")
                        || lower.contains("broken pipe"))
                ? new ProxyException("refused", "refused", e)
                : new ProxyException("other", e.getMessage() != null ? e.getMessage() : "error", e);
    }

    // A plain connected socket to the proxy (15 s connect, 25 s read).
    public static java.net.Socket openSocket(UpstreamConfig details) throws ProxyException {
        // The port must be in 1..65535; a blank host, or a port of 0 or 65536, fails with kind
        // other before any socket is made.
        if (StringsKt.isBlank(details.host) || 1 > details.port || details.port >= 65536) {
            throw new ProxyException("other", "no connection details");
        }
        java.net.Socket socket = new java.net.Socket();
        try {
            // No-delay keeps small handshake writes from being held back, and the 25 s read
            // timeout set after connecting bounds every later blocking read, including each
            // handshake reply.
            socket.setTcpNoDelay(true);
            socket.connect(new InetSocketAddress(details.host, details.port), 15000);
            socket.setSoTimeout(25000);
            return socket;
        } catch (IOException e) {
            // Any error from close is dropped, so the converted connect error is the one thrown.
            try { socket.close(); } catch (Throwable ignored) {}
            throw toConnectException(e);
        }
    }

    // Decodes a hex string into bytes; an odd-length string is reported as unexpected.
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] result = new byte[size];
            for (int index = 0; index < size; index++) {
                // Each output byte comes from two chars: the first's digit value shifted left four
                // bits plus the second's, so digits worth 1 and 15 give 16 + 15 = 31.
                int pos = index << 1;
                int high = HexDigits.decodeHexDigit(hex.charAt(pos)) << 4;
                result[index] = (byte) (HexDigits.decodeHexDigit(hex.charAt(pos + 1)) + high);
            }
            return new ByteString(result);
        }
        // An odd length is rejected before any digit is read.
        throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
    }

    // Open a socket to host:port through the proxy and return it ready for data.
    // I/O errors close the socket and are rethrown as ProxyException.
    public static java.net.Socket openTunnel(UpstreamConfig details, String host, int port) throws ProxyException {
        // openSocket sits outside the try, so if it throws there is no socket to close and its
        // ProxyException propagates as is.
        java.net.Socket socket = openSocket(details);
        try {
            if (details.socks) {
                socksConnect(socket, details, host, port);
            } else {
                sendConnectRequest(socket, details, host, port);
            }
            return socket;
        } catch (IOException e) {
            try { socket.close(); } catch (Throwable ignored) {}
            throw toConnectException(e);
        }
    }

    public static ByteString encodeUtf8(String text) {
        // The source string is kept in utf8 alongside the encoded bytes.
        ByteString result = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        result.utf8 = text;
        return result;
    }

    public static void sendConnectRequest(java.net.Socket socket, UpstreamConfig details, String host, int port) throws IOException {
        StringBuilder authority;
        String username = details.username;
        // IPv6 literals need brackets in the authority
        if (StringsKt.contains(host, ':', false) && !StringsKt.startsWith(host, "[", false)) {
            // Host ::1 with port 443 gives [::1]:443, a host already in brackets is left alone,
            // and a plain name with port 8080 gives name:8080.
            authority = new StringBuilder("[").append(host).append("]:");
        } else {
            authority = new StringBuilder(host).append(":");
        }
        String auth = authority.append(port).toString();
        StringBuilder request = Templates.builderOf("CONNECT ", auth, " HTTP/1.1\r\nHost: ", auth, "\r\n");
        String password = details.password;
        // The Proxy-Authorization header is sent when either the username or the password is
        // non-empty.
        if (username.length() > 0 || password.length() > 0) {
            request.append("Proxy-Authorization: ");
            request.append(basicAuthHeader(username, password));
            request.append("\r\n");
        }
        request.append("Proxy-Connection: keep-alive\r\n\r\n");
        String requestLine = request.toString();
        OutputStream out = socket.getOutputStream();
        byte[] bytes = requestLine.getBytes(Charsets.ISO_8859_1);
        out.write(bytes);
        out.flush();
        InputStream input = socket.getInputStream();
        HttpHead response = SnapshotSupport.readResponse(input);
        if (response == null) throw new ProxyException("other", "the proxy closed the connection");
        int status = response.statusCode();
        // Only 200 opens the tunnel; 407 is reported as kind auth, and any other code, such as
        // 403, as kind other with the code in the message.
        if (status != 200) {
            if (status != 407) {
                throw new ProxyException("other", Templates.prefixed(response.statusCode(), "proxy answered "));
            }
            throw new ProxyException("auth", "proxy authentication failed");
        }
    }

    public static ByteString of(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        // With offset 0 and a count equal to the array length this check cannot fail, and
        // copyOfRange gives the result its own copy, so later changes to data do not reach it.
        Util.checkOffsetAndCount(data.length, 0L, length);
        return new ByteString(ArraysKt.copyOfRange(data, 0, length));
    }

    public static byte[] readFully(InputStream input, int n) throws IOException {
        // One read may return fewer bytes than asked, so it loops until n bytes arrive. End of
        // stream first throws EOFException, which toConnectException maps to refused, and n of 0
        // returns an empty array without reading.
        byte[] buffer = new byte[n];
        int read = 0;
        while (read < n) {
            int got = input.read(buffer, read, n - read);
            if (got < 0) throw new EOFException("closed");
            read += got;
        }
        return buffer;
    }

    public static void socksConnect(java.net.Socket socket, UpstreamConfig details, String host, int port) {
        try {
            OutputStream out = socket.getOutputStream();
            InputStream input = socket.getInputStream();
            String username = details.username;
            String password = details.password;
            // Greeting: version 5, a method count, then the methods. Without credentials only
            // method 0 (no authentication) is offered; with either credential set, methods 0 and 2
            // (username and password) are offered.
            byte[] methods = ((username.length() <= 0 && password.length() <= 0)
                    ? new byte[]{5, 1, 0}
                    : new byte[]{5, 2, 0, 2});
            out.write(methods);
            out.flush();
            // The two-byte answer is the proxy's version and its chosen method: 0 needs no further
            // exchange, 2 triggers the sign-in below, and 1 or any other value fails as kind auth.
            byte[] select = readFully(input, 2);
            if (select[0] != 5) throw new ProxyException("other", "not a SOCKS5 proxy");
            switch (select[1] & 255) {
                case 0:
                    break;
                case 1:
                default:
                    throw new ProxyException("auth", "the proxy wants another sign-in method");
                case 2:
                    Charset charset = Charsets.UTF_8;
                    byte[] user = username.getBytes(charset);
                    byte[] pass = password.getBytes(charset);
                    // Each length travels in a single byte, so a credential over 255 UTF-8 bytes
                    // is refused before anything is sent.
                    if (user.length > 255 || pass.length > 255) throw new ProxyException("auth", "credentials too long");
                    byte[] sub2 = new byte[]{(byte) ((255) & pass.length)};
                    // Sign-in message: version 1, username length, username, password length,
                    // password.
                    out.write(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(new byte[]{1, (byte) ((255) & user.length)}, user), sub2), pass));
                    out.flush();
                    // Only the status byte of the two-byte answer is checked, and non-zero means
                    // the credentials were rejected.
                    if (readFully(input, 2)[1] != 0) throw new ProxyException("auth", "proxy authentication failed");
                    break;
            }
            String hostPart = StringsKt.removePrefix(host, "[");
            if (hostPart.endsWith("]")) {
                hostPart = hostPart.substring(0, hostPart.length() - "]".length());
            }
            String bareHost = hostPart;
            List parts = StringsKt.split(bareHost, new char[]{'.'}, false, 0);
            byte[] v4 = null;
            if (parts.size() == 4) {
                byte[] ipv4Bytes = new byte[4];
                int index = 0;
                while (index < 4) {
                    String part = (String) parts.get(index);
                    Integer number = StringsKt.toIntOrNull(part, 10);
                    if (number != null) {
                        int value = number.intValue();
                        number = (value >= 0 && value < 256) ? number : null;
                    }
                    if (number == null) {
                        break;
                    } else {
                        ipv4Bytes[index] = (byte) number.intValue();
                        index++;
                    }
                }
                if (index == 4) {
                    v4 = ipv4Bytes;
                }
            }
            byte[] target;
            if (v4 != null) {
                target = ArraysKt.plus(new byte[]{1}, v4);
            } else {
                byte[] ipv6Bytes = null;
                // A host that has a colon and holds only hex digits, colons and dots is tried as
                // an IPv6 literal (type 4); a lookup error or a result that is not 16 bytes leaves
                // ipv6Bytes null.
                if (StringsKt.contains(bareHost, ':', false)) {
                    Pattern pattern = Pattern.compile("^[0-9A-Fa-f:.]+$");
                    if (pattern.matcher(bareHost).matches()) {
                        Object rawResult;
                        try {
                            byte[] raw = InetAddress.getByName(bareHost).getAddress();
                            rawResult = raw;
                            if (raw.length != 16) {
                                rawResult = null;
                            }
                        } catch (Throwable t) {
                            rawResult = new Result.Failure(t);
                        }
                        if (rawResult instanceof Result.Failure) {
                            rawResult = null;
                        }
                        ipv6Bytes = (byte[]) rawResult;
                    }
                }
                if (ipv6Bytes != null) {
                    target = ArraysKt.plus(new byte[]{4}, ipv6Bytes);
                } else {
                    // Anything else is sent as a domain name (type 3) after a one-byte length, so
                    // a name over 255 UTF-8 bytes fails as kind dns.
                    byte[] nameBytes = bareHost.getBytes(Charsets.UTF_8);
                    if (nameBytes.length > 255) throw new ProxyException("dns", "name too long");
                    target = ArraysKt.plus(new byte[]{3, (byte) ((255) & nameBytes.length)}, nameBytes);
                }
            }
            // The port is big-endian, so 443 = 1 * 256 + 187 gives the bytes 1 and 187.
            byte[] portBytes = new byte[]{(byte) ((port >> 8) & 255), (byte) (port & 255)};
            // Connect request: version 5, command 1, reserved 0, the target address and the port.
            out.write(ArraysKt.plus(ArraysKt.plus(new byte[]{5, 1, 0}, target), portBytes));
            out.flush();
            // The reply starts with version, status, reserved and address type. A non-zero status
            // maps 2 to other, 3 and 4 to timeout, 5 to refused and any other code to other.
            byte[] reply = readFully(input, 4);
            byte b = reply[1];
            if ((b & 255) != 0) {
                int rep = b & 255;
                throw rep != 2
                        ? (rep == 3 || rep == 4)
                                ? new ProxyException("timeout", Templates.wrap("SOCKS5: host unreachable (", rep, ")"))
                                : rep != 5
                                        ? new ProxyException("other", Templates.prefixed(rep, "SOCKS5: error "))
                                        : new ProxyException("refused", "SOCKS5: refused")
                        : new ProxyException("other", "SOCKS5: not allowed");
            }
            // skip the bound address the proxy reports, sized by its address type
            byte atyp = reply[3];
            // An IPv4 bound address is 4 bytes plus a 2-byte port, 6 in all, and IPv6 is 16 plus
            // 2, 18. A name is a length byte followed by that many bytes plus 2, and any other
            // type fails. After this, the stream carries only tunnelled data.
            if (atyp == 1) {
                readFully(input, 6);
                return;
            }
            if (atyp != 3) {
                if (atyp == 4) {
                    readFully(input, 18);
                    return;
                }
                throw new ProxyException("other", "SOCKS5: bad reply");
            }
            byte[] lenByte = readFully(input, 1);
            readFully(input, (lenByte[0] & 255) + 2);
        } catch (Throwable t) {
            // Every throwable is rethrown unchanged even though no checked exception is declared,
            // so openTunnel's IOException catch still sees the I/O errors raised here.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void applyTo(SemanticsNode node, boolean shouldMergeDescendants) {
    }

    @Override
    public final boolean isGmsConscrypt(SSLSocket socket) {
        // Decides solely by whether the socket class's fully qualified name starts with a fixed
        // package prefix.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final long getTimeoutMillis() {
        int flag = Timeouts.defaultFlag;
        return Timeouts.defaultMillis;
    }

    @Override
    public final SocketAdapter findOpenSslSocket(SSLSocket socket) throws NoSuchMethodException {
        // Climbs the socket's class chain to the first class whose simple name is
        // OpenSSLSocketImpl and builds the adapter on it; reaching the top without one raises an
        // AssertionError naming the socket's own class.
        Class candidate = socket.getClass();
        Class cls = candidate;
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + candidate);
            }
        }
        return new OpenSslSocketAdapter(cls);
    }

    @Override
    public final void clearSlots(SlotStore store) {
        store.clear();
    }

    @Override
    public final boolean isEnabled(SemanticsNode node) {
        return false;
    }

    @Override
    public final void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only left-to-right passes false as placeLeftOrTop's last argument; every other direction
        // passes true, and arrange, which has no direction, passes false.
        if (layoutDirection != LayoutDirection.Ltr) {
            ArrayUtils.placeLeftOrTop(totalSize, sizes, outPositions, true);
        } else {
            ArrayUtils.placeLeftOrTop(totalSize, sizes, outPositions, false);
        }
    }

    @Override
    public final AlignmentResult getNoneAlignment() {
        return null;
    }

    @Override
    public final float getSpacing() {
        return 0.0f;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        ArrayUtils.placeLeftOrTop(totalSize, sizes, outPositions, false);
    }

    @Override
    public final float maximumSize() {
        return Float.NaN;
    }

    @Override
    public final WindowMetrics resolveUiScale(final Context context, final DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // unwrap to the nearest Activity or InputMethodService, if any
        Context unwrapped = context;
        // The walk stops at an Activity or InputMethodService, or at a wrapper with a null base;
        // passing the last wrapper resets to the given context. An Application with a base is
        // itself a wrapper and is walked past, so the Application branch matches when the given
        // context is an Application.
        while (true) {
            if (!(unwrapped instanceof ContextWrapper)) {
                unwrapped = context;
                break;
            } else if (unwrapped instanceof Activity || unwrapped instanceof InputMethodService) {
                break;
            } else {
                ContextWrapper contextWrapper = (ContextWrapper) unwrapped;
                if (contextWrapper.getBaseContext() == null) {
                    break;
                }
                unwrapped = contextWrapper.getBaseContext();
            }
        }
        if (unwrapped instanceof Activity) {
            Activity activity = (Activity) unwrapped;
            int sdk = Build.VERSION.SDK_INT;
            // Bounds come from the helper for the running release (API 30 and up, 29, 28, or the
            // legacy one below), and density is read from the Activity.
            final Rect rect = (sdk >= 30 ? WindowBoundsApi30.INSTANCE : sdk >= 29 ? BoundsHelpers.api29 : sdk >= 28 ? BoundsHelpers.api28 : BoundsHelpers.legacy).currentBounds(activity);
            final Bounds bounds = new Bounds(rect);
            final float density = densityProvider.densityOf(activity);
            return new WindowMetrics(bounds, density);
        }
        if (unwrapped instanceof InputMethodService) {
            // An input method service or an Application gets the full real size of the default
            // display as its bounds, with density read from the given context rather than the
            // unwrapped one.
            Object systemService = context.getSystemService("window");
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            int width = point.x;
            int height = point.y;
            final Rect rect = new Rect(0, 0, width, height);
            final float density = densityProvider.densityOf(context);
            return new WindowMetrics(rect, density);
        }
        if (unwrapped instanceof Application) {
            Object systemService = context.getSystemService("window");
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            int width = point.x;
            int height = point.y;
            final Rect rect = new Rect(0, 0, width, height);
            final float density = densityProvider.densityOf(context);
            return new WindowMetrics(rect, density);
        }
        throw new IllegalArgumentException("Must provide a UiContext or Application Context");
    }

    public final boolean equalsByPolicy(Object a, Object b) {
        // Kind 0 never reports equal, not even for the same object, and kind 5 compares
        // references. Every other kind, including 10, uses Intrinsics.areEqual, which is null-safe
        // and otherwise calls equals.
        switch (this.policyKind) {
            case 0:
                return false;
            case 5:
                return a == b;
            default:
                return Intrinsics.areEqual(a, b);
        }
    }

    @Override
    public final boolean matchesAny(Object obj, Object obj2) {
        return false;
    }

    public final void showDrawable(final Drawable drawable, Composer composer, int i) {
        composer.startRestartGroup(257732500);
        // Bit 4 marks the drawable as changed and bit 2 as unchanged, merged with the caller's
        // bits in i. With i = 0 and an unchanged drawable, dirty is 2, so (dirty & 3) != 2 is
        // false below.
        int dirty = (composer.changed(drawable) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = ModifierRoot.INSTANCE.then(Sizing.fillSize);
            boolean changed = composer.changed(drawable);
            Object cached = composer.rememberedValue();
            // The draw block is rebuilt only when the drawable changed or nothing was remembered
            // yet; otherwise the cached block is reused.
            if (changed || cached == Sentinel.EMPTY) {
                cached = new DrawableBlock(drawable, (byte) 26);
                composer.updateRememberedValue(cached);
            }
            Dimensions.spacer(composer, Extensions.drawBehind(modifier, (Function1) cached));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock((byte) 18, i, this, drawable);
        }
    }

    @Override
    public final String toString() {
        switch (this.policyKind) {
            case 0:
                return "NeverEqualPolicy";
            case 5:
                return "ReferentialEqualityPolicy";
            case 10:
                return "StructuralEqualityPolicy";
            case 25:
                return "";
            default:
                return super.toString();
        }
    }

    public ProxyConnector(byte b) {
        this.policyKind = b;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes without any
        // run-time check. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), though the method itself never returns.
        throw (T) thrown;
    }
}
