/*
 * Tests chain cleaning against a BasicTrustRootIndex, using four EC certificates made once per
 * class with the Bouncy Castle generator. A sent chain is expected to come back reordered from
 * leaf to a trusted root, even when that root was not sent. A chain with no trusted signer, and a
 * loop between cross-signed certificates, are each expected to fail with
 * SSLPeerUnverifiedException, told apart by message prefix.
 */
package okhttp3.internal.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.BasicTrustRootIndex;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.BeforeClass;
import org.junit.Test;

public class CertificateChainCleanerTest {

    // CA "a" signed by CA "b", "b" signed by "a" (a cross-signed pair), "b" self-signed, a leaf signed by "a"
    private static X509Certificate aByB, bByA, bSelf, leaf;

    /**
     * Issues a certificate for subject, signed with issuerKeys' private key. Both names become
     * CN-only X500 names, valid from now for one hour (3600_000 ms). The serial is taken from
     * System.nanoTime.
     */
    private static X509Certificate sign(String subject, KeyPair subjectKeys, String issuer, KeyPair issuerKeys) throws Exception {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.valueOf(System.nanoTime()));
        generator.setSubjectDN(new X500Principal("CN=" + subject));
        generator.setIssuerDN(new X500Principal("CN=" + issuer));
        generator.setNotBefore(new Date());
        generator.setNotAfter(new Date(System.currentTimeMillis() + 3600_000));
        generator.setPublicKey(subjectKeys.getPublic());
        generator.setSignatureAlgorithm("SHA256withECDSA");
        return generator.generate(issuerKeys.getPrivate());
    }

    @BeforeClass
    public static void makeCertificates() throws Exception {
        // SHA256withECDSA in sign needs EC keys, so every key pair comes from this one EC
        // generator.
        KeyPairGenerator keys = KeyPairGenerator.getInstance("EC");
        KeyPair a = keys.generateKeyPair(), b = keys.generateKeyPair(), l = keys.generateKeyPair();
        // bSelf and bByA share subject b and key b, so either verifies aByB; only bSelf is
        // self-signed and so can serve as a root.
        bSelf = sign("b", b, "b", b);
        aByB = sign("a", a, "b", b);
        bByA = sign("b", b, "a", a);
        leaf = sign("leaf", l, "a", a);
    }

    @Test
    public void cleansTheChainUpToATrustedRoot() throws Exception {
        // Only bSelf is trusted. The expected path runs from leaf (issued by a) to aByB (subject
        // a, issued by b), then ends at bSelf, which was never sent; bByA is dropped.
        List<Certificate> cleaned = new a_2(new BasicTrustRootIndex(bSelf)).clean(Arrays.asList(leaf, bByA, aByB), "localhost");
        assertEquals(Arrays.asList(leaf, aByB, bSelf), cleaned);
    }

    @Test
    public void refusesAChainWithNoTrustedCertificate() {
        // With an empty index nothing trusted signs aByB, so cleaning is expected to fail once the
        // sent chain runs out.
        SSLPeerUnverifiedException error = assertThrows(SSLPeerUnverifiedException.class,
                () -> new a_2(new BasicTrustRootIndex()).clean(Arrays.asList(leaf, aByB), "localhost"));
        assertTrue(error.getMessage().startsWith("Failed to find a trusted cert that signed"));
    }

    @Test
    public void refusesALoopBetweenCrossSignedCertificates() {
        // leaf is issued by a, aByB by b and bByA by a again, so following issuers cycles between
        // the two trusted entries. The expected failure is a chain-length error rather than an
        // endless loop.
        SSLPeerUnverifiedException error = assertThrows(SSLPeerUnverifiedException.class,
                () -> new a_2(new BasicTrustRootIndex(aByB, bByA)).clean(Arrays.asList(leaf), "localhost"));
        assertTrue(error.getMessage().startsWith("Certificate chain too long"));
    }
}
