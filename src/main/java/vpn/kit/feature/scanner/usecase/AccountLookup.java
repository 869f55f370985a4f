package vpn.kit.feature.scanner.usecase;

import b.e.b.h;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vpn.kit.account.model.Account;

/**
 * Forwards an account and a URL to the injected function and returns its result unchanged.
 */
public final class AccountLookup {
   private final Function2<Account, String, Single<Unit>> repository;

   public AccountLookup(Function2<? super Account, ? super String, ? extends Single<Unit>> repository) {
      h.b(repository, "repository");
      // Dropping the wildcards is sound here: Account and String are only passed in, and Single<Unit> is
      // only read out.
      this.repository = (Function2<Account, String, Single<Unit>>) (Function2) repository;
   }

   /**
    * Both arguments go through h.b before the repository is called.
    */
   public final Single<Unit> fetch(Account account, String url) {
      h.b(account, "account");
      h.b(url, "url");
      return this.repository.invoke(account, url);
   }
}
