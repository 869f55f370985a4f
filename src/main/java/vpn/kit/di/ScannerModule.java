/*
 * Builds the scanner's AccountLookup around one action taking an Account and a URL: it loads a VPN
 * profile from the URL using the account's content, then stores it in the VpnProfileManager unless
 * a stored profile has the same extensionName. Both a load failure and a duplicate reach the
 * subscriber as a Throwable whose message comes from App string resources. Nothing runs until the
 * Single is subscribed.
 */
package vpn.kit.di;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import vpn.kit.App;
import vpn.kit.R;
import vpn.kit.feature.scanner.usecase.AccountLookup;
import vpn.kit.legacy.profile.VpnProfileLoader;
import vpn.kit.legacy.profile.VpnProfileManager;
import vpn.kit.account.model.Account;

public final class ScannerModule {

    public static final ScannerModule INSTANCE = new ScannerModule();

    private ScannerModule() {

    }

    public static AccountLookup provideInteractor(App app,
                                                  VpnProfileManager manager) {
        final Function2<Account, String, Single<Unit>> fetchAction =
                (account, url) -> Single.fromCallable(
                        () -> {
                            try {
                                return VpnProfileLoader.load(
                                        url,
                                        account.getContent()
                                );
                            } catch (Throwable throwable) {
                                // Any load failure becomes a plain Throwable with just the
                                // localized message; the original exception is not kept as its
                                // cause.
                                final String message = app.getString(R.string.action_scanner_error_message);
                                throw sneakyThrow(new Throwable(message));
                            }

                        })
                        .map(vpnProfile -> {
                            // Duplicates are judged by extensionName alone: a loaded profile named
                            // X is rejected if any stored profile is named X.
                            final List<String> existAccounts = CollectionsKt.map(
                                    manager.getProfiles(),
                                    profile -> profile.extensionName
                            );

                            if (!existAccounts.contains(vpnProfile.extensionName)) {
                                manager.addProfile(vpnProfile);
                            } else {
                                final String message = app.getString(R.string.action_scanner_error_exist_account_message);

                                throw sneakyThrow(new Throwable(message));
                            }
                            return Unit.INSTANCE;
                        })
                        .onErrorResumeNext(error -> Single.error(error));

        return new AccountLookup(fetchAction);
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast lets a checked Throwable leave without a throws clause; it never
        // returns, and the RuntimeException type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
