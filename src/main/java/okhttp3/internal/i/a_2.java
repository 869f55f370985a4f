package okhttp3.internal.i;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * Builds a cleaned certificate chain that starts with the peer's leaf and ends at a certificate
 * known to the trust root index.
 */
public final class a_2 extends CertificateChainCleaner {
  private final TrustRootIndex a;

  public a_2(TrustRootIndex trustRootIndex) {
    this.a = trustRootIndex;
  }

  /**
   * True only when the issuer's subject name matches the subject's issuer name and the subject's
   * signature verifies with the issuer's public key; any verification failure reads as "not signed
   * by".
   */
  private boolean a(X509Certificate subject, X509Certificate issuer) {
    if (!subject.getIssuerDN().equals(issuer.getSubjectDN())) {
      return false;
    }
    try {
      subject.verify(issuer.getPublicKey());
      return true;
    } catch (GeneralSecurityException ignored) {
      return false;
    }
  }

  /**
   * Returns a cleaned chain for {@code chain}, beginning with {@code chain[0]}.
   *
   * <p>This method throws if no trusted certificate for the chain can be found, or if the chain
   * is too long. This is considered unverified.
   */
  @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    // Working copy of the chain, so certificates can be removed as they are used without touching
    // the caller's list.
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> result = new ArrayList<>();
    // The first certificate is always kept, so an empty chain fails here before any trust check.
    result.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    followIssuerChain:
    for (int c = 0; c < 9; c++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
      // the end of the chain unless it's the first certificate of the chain itself.
      X509Certificate trustedCert = a.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        // A leaf that is itself the trusted certificate is not added a second time.
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        // A self-signed trusted certificate is a root, so the chain is complete.
        if (a(trustedCert, trustedCert)) {
          return result; // The self-signed cert is a root CA. Done.
        }
        foundTrustedCertificate = true;
        continue;
      }

      // Search for the certificate in the chain that signed this certificate, starting with the
      // next element in the chain.
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        if (a(toVerify, signingCert)) {
          // Each chain certificate is used at most once, which stops loops between certificates
          // that sign each other.
          i.remove();
          result.add(signingCert);
          continue followIssuerChain;
        }
      }

      // A trusted certificate has already been linked, so ending at an intermediate is accepted.
      if (foundTrustedCertificate) {
        return result;
      }

      // This is either a self-signed certificate, or a certificate that was signed by an
      // untrusted certificate. Either way this certificate couldn't be verified.
      throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof a_2
        && ((a_2) other).a.equals(a);
  }

  @Override public int hashCode() {
    return a.hashCode();
  }
}
