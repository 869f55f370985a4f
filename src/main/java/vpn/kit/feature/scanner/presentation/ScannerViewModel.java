package vpn.kit.feature.scanner.presentation;

import a.a.i_2;

import b.e.b.h;
import b.r;

import com.google.a.n;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.base.BaseViewModel;
import vpn.kit.account.model.Account;
import vpn.kit.account.repository.AccountRepository;
import vpn.kit.feature.scanner.domain.AccountLookup;

/**
 * Drives the scan flow: resolves scanned text to an account, hands it to the lookup interactor and
 * reports progress through one-shot events.
 */
public final class ScannerViewModel extends BaseViewModel {

    private final AccountRepository accountRepository;

    private final AccountLookup saveAccountInteractor;

    private final SingleLiveEvent<Void> successEvent;

    private final SingleLiveEvent<Throwable> errorEvent;

    private final SingleLiveEvent<Void> dismissEvent;

    private final SingleLiveEvent<Void> retryEvent;

    private final SingleLiveEvent<Void> cancelEvent;

    private final SingleLiveEvent<r> navigateEvent;

    public ScannerViewModel(AccountRepository accountRepository, AccountLookup saveAccountInteractor) {
        super();
        h.b(accountRepository, "accountRepository");
        h.b(saveAccountInteractor, "saveAccountInteractor");
        this.accountRepository = accountRepository;
        this.saveAccountInteractor = saveAccountInteractor;
        this.successEvent = new SingleLiveEvent();
        this.errorEvent = new SingleLiveEvent();
        this.dismissEvent = new SingleLiveEvent();
        this.retryEvent = new SingleLiveEvent();
        this.cancelEvent = new SingleLiveEvent();
        this.navigateEvent = new SingleLiveEvent();
    }

    /**
     * Static accessor so the anonymous mapper inside onBarcodeScanned can reach the private
     * interactor.
     */
    public static final AccountLookup getSaveAccountInteractor(ScannerViewModel viewModel) {
        return viewModel.saveAccountInteractor;
    }

    // Looks up the account for the scanned text and passes it on to the interactor.
    public final boolean onBarcodeScanned(n scan) {
        // The scan result must not be null, and neither may its text.
        h.b(scan, "scan");
        String s = scan.a();
        h.a(s, "scan.text");
        // The fetch is subscribed on a background scheduler, and results are delivered back on the
        // scheduler chosen at the end of the chain.
        i_2 completable = accountRepository.fetchAccount(s).b(a.a.i.a_2.b())
                .a(new a.a.d.d_2<a.a.b.b_2>() {

                    @Override
                    public final void a(a.a.b.b_2 disposable) {
                        // Raises the retry event as soon as the subscription starts, before any
                        // result arrives.
                        fireRetry();
                    }
                })
                .c(new a.a.d.d_2<Throwable>() {

                    @Override
                    public final void a(Throwable e1) {
                        // Both failure and success of the fetch raise the cancel event, so
                        // observers can clear a progress state either way.
                        fireCancel();
                    }
                })
                .b(new a.a.d.d_2<Account>() {

                    @Override
                    public final void a(Account account) {
                        fireCancel();
                    }
                })
                .a(
                        new a.a.d.e() {
                            // Maps the fetched account to the interactor's completion, passing the
                            // same scanned text used for the fetch.
                            public final i_2 a(Account it) {
                                h.b(it, "it");
                                AccountLookup accountLookup = getSaveAccountInteractor(ScannerViewModel.this);
                                String s1 = scan.a();
                                h.a(s1, "scan.text");
                                return accountLookup.fetch(it, s1);
                            }

                            @Override
                            public Object a(Object o) {
                                return a((Account) o);
                            }
                        }
                )
                .a(a.a.a.b.a_2.a());
        // On completion the navigate event is posted; any error from fetch or interactor goes to
        // the error event.
        a.a.b.b_2 disposable = completable.a(
                new ActionConsumer(new SuccessPoster(navigateEvent)),
                new ActionConsumer(new ErrorPoster(errorEvent))
        );
        h.a(disposable, "accountRepository.getAcc\u2026toErrorEvent::postValue))");
        // Registered so the subscription is disposed together with the view model; the returned
        // flag comes from addDisposable.
        return addDisposable(disposable);
    }

    public final SingleLiveEvent<Void> getSuccessEvent() {
        return this.successEvent;
    }

    public final SingleLiveEvent<Throwable> getErrorEvent() {
        return this.errorEvent;
    }

    public final SingleLiveEvent<Void> getDismissEvent() {
        return this.dismissEvent;
    }

    public final SingleLiveEvent<Void> getRetryEvent() {
        return this.retryEvent;
    }

    public final SingleLiveEvent<Void> getCancelEvent() {
        return this.cancelEvent;
    }

    public final SingleLiveEvent<r> getNavigateEvent() {
        return this.navigateEvent;
    }

    /**
     * Dismiss is set synchronously while success is posted, so it may reach observers later than
     * dismiss.
     */
    public final void reset() {
        fireDismiss();
        successEvent.postEmpty();
    }

    public final void fireNavigate() {
        navigateEvent.setEmpty();
    }

    public final void fireDismiss() {
        dismissEvent.setEmpty();
    }

    public final void fireRetry() {
        retryEvent.setEmpty();
    }

    public final void fireCancel() {
        cancelEvent.setEmpty();
    }

    public final void fireSuccess() {
        successEvent.setEmpty();
    }
}
