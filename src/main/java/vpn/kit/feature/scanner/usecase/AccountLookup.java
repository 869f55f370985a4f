package vpn.kit.feature.scanner.usecase;

import a.a.i_2;

import b.e.a.c_2;
import b.e.b.h;
import b.r;

import vpn.kit.account.model.Account;

/**
 * Forwards an account and a URL to the injected function and returns its result unchanged.
 */
public final class AccountLookup {
   private final c_2<Account, String, i_2<r>> repository;

   public AccountLookup(c_2<? super Account, ? super String, ? extends i_2<r>> repository) {
      h.b(repository, "repository");
      // Dropping the wildcards is sound here: Account and String are only passed in, and i_2<r> is
      // only read out.
      this.repository = (c_2<Account, String, i_2<r>>) (c_2) repository;
   }

   /**
    * Both arguments go through h.b before the repository is called.
    */
   public final i_2<r> fetch(Account account, String url) {
      h.b(account, "account");
      h.b(url, "url");
      return this.repository.a(account, url);
   }
}
