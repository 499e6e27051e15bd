/*
 * Finds the trusted CA certificate that issued a given certificate by reflectively calling a
 * lookup method on an X509TrustManager, which returns a TrustAnchor. Equality and hash depend on
 * both the trust manager and the method.
 */
package unnamed;

import okhttp3.internal.tls.TrustRootIndex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final X509TrustManager trustManager;
    /**
     * Invoked with the certificate as its single argument and expected to return a TrustAnchor.
     */
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method method) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = method;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            TrustAnchor anchor = (TrustAnchor) findByIssuerAndSignatureMethod.invoke(trustManager, cert);
            return anchor.getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CustomTrustRootIndex) {
            CustomTrustRootIndex other = (CustomTrustRootIndex) obj;
            if (trustManager.equals(other.trustManager) && findByIssuerAndSignatureMethod.equals(other.findByIssuerAndSignatureMethod)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern over both fields, matching the fields that equals
        // compares.
        return findByIssuerAndSignatureMethod.hashCode() + (trustManager.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + trustManager + ", findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod + ")";
    }
}
