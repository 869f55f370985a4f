/*
 * Shows the error-internet screen and turns each view-model event into a dialog. onCreateView
 * inflates frag_error_internet into a binding. onActivityCreated gives that binding the view model
 * and the fragment as lifecycle owner, then subscribes to the view model's event so that each
 * emission opens a SimpleDialog. The constructor builds the view-model delegate from two
 * callables: one yields this fragment as the store owner and one yields getViewModelFactory(). A
 * per-fragment map caches findViewById results, and onDestroyView empties it.
 */
package vpn.kit.feature.errorinternet.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import b.e.a.a_2;
import b.e.b.h;
import b.e.b.i;
import b.e.b.m;
import b.e.b.o;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import vpn.kit.common.livedata.SingleLiveEvent;
import vpn.kit.common.ui.dialogs.SimpleDialog;
import vpn.kit.common.ui.fragments.AppFragment;
import vpn.kit.feature.errorinternet.R;
import vpn.kit.feature.errorinternet.binding.ErrorInternetBinding;
import vpn.kit.feature.errorinternet.viewmodel.ErrorInternetViewModel;

/**
 * Screen for the error-internet feature. The binding is created in onCreateView and must exist
 * before onActivityCreated runs; the view model is built lazily.
 */
public final class ErrorInternetFragment extends AppFragment {
   /**
    * One descriptor, for the viewModel property, built once when the class loads.
    */
   static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)o.a(new m(o.a(ErrorInternetFragment.class), "viewModel", "getViewModel()Lvpn/kit/feature/errorinternet/presentation/ErrorInternetViewModel;"))};
   public static final Companion Companion;
   private static final String TAG = ErrorInternetFragment.class.getName();
   private ErrorInternetBinding binding;
   /**
    * Id-to-view map used by findViewCached; it is created on the first lookup and emptied, not
    * dropped, by clearViewCache.
    */
   private HashMap viewCache5;
   /**
    * Assigned once in the constructor; getViewModel reads it on every call.
    */
   private final Lazy viewModelDelegate;


   static {
      Companion = new ErrorInternetFragment.Companion((b.e.b.e)null);
   }

   public ErrorInternetFragment() {
      // Local callable whose invoke() asks getViewModelFactory() at call time, so the factory is
      // read when the delegate first resolves rather than while the fragment is being constructed.
      final class FactoryProducer extends i implements a_2 {
         FactoryProducer() {
            super(0);
         }

         public final ViewModelProvider.Factory getFactory() {
            return ErrorInternetFragment.this.getViewModelFactory();
         }

         @Override
         public Object invoke() {
            return getFactory();
         }
      }
      a_2<ViewModelProvider.Factory> factoryProducer = (a_2) new FactoryProducer();
      a_2<Fragment> ownerProducer = (a_2) new FragmentProvider(this);
      // The store owner resolves to this fragment, so the view model lives in the fragment's own
      // store and is shared by every getViewModel call on this instance.
      viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, o.a(ErrorInternetViewModel.class), (a_2) new ViewModelStoreOwnerProvider(ownerProducer), factoryProducer);
   }

   /**
    * Returns the fully qualified class name; getScreenName and Companion.getTagName return the
    * same string.
    */
   public static final String getFragmentTag() {
      return TAG;
   }

   private final void observeErrorDialog() {
      SingleLiveEvent<Void> event = this.getViewModel().getEvent();
      LifecycleOwner owner = getViewLifecycleOwner();
      h.a(owner, "viewLifecycleOwner");
      // Tied to the view lifecycle owner, so the observer stops with the view and a new one is
      // added each time onActivityCreated runs; the event carries no payload.
      event.observe(owner, (Observer)(new Observer<Void>() {
         @Override
         public final void onChanged(Void value) {
            SimpleDialog.Builder factory = SimpleDialog.factory;
            // requireContext() throws if the fragment is no longer attached when the event
            // arrives.
            Context context = requireContext();
            h.a(context, "requireContext()");
            // Each delivery shows a fresh dialog in the parent fragment manager, tagged with the
            // SimpleDialog class name.
            factory.create(context).show(getParentFragmentManager(), SimpleDialog.class.getName());
         }
      }));
   }

   /**
    * The first call creates or fetches the view model through the delegate; later calls return
    * that same instance.
    */
   private final ErrorInternetViewModel getViewModel() {
      Lazy delegate = this.viewModelDelegate;
      return (ErrorInternetViewModel)delegate.getValue();
   }

   @Override
   public final String getScreenName() {
      return TAG;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      h.b(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root to container
      // itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.frag_error_internet, container, false);
      h.a(inflated, "DataBindingUtil.inflate(…          false\n        )");
      this.binding = (ErrorInternetBinding)inflated;
      ErrorInternetBinding currentBinding = this.binding;
      if(currentBinding == null) {
         h.b("binding");
      }

      return currentBinding.d();
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      ErrorInternetBinding currentBinding = this.binding;
      if(currentBinding == null) {
         h.b("binding");
      }

      // The binding needs the view model before its expressions are evaluated; the lifecycle owner
      // here is the fragment, while the dialog observer below uses the view lifecycle owner.
      currentBinding.setViewModel(this.getViewModel());
      currentBinding = this.binding;
      if(currentBinding == null) {
         h.b("binding");
      }

      currentBinding.setLifecycleOwner((LifecycleOwner)this);
      this.observeErrorDialog();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache keeps a later view from being served views of the destroyed hierarchy.
      this.clearViewCache();
   }

   /**
    * A missing id is stored as null, which reads back as a miss, so it is searched for again on
    * every call. If getView() is null, nothing is cached.
    */
   @Override
   public View findViewCached(int id) {
      if(this.viewCache5 == null) {
         this.viewCache5 = new HashMap();
      }

      View cached = (View)this.viewCache5.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         // getView() is null before onCreateView returns and after the view is destroyed; in that
         // case the map is left untouched.
         view = this.getView();
         if(view == null) {
            return null;
         }

         view = view.findViewById(id);
         this.viewCache5.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void clearViewCache() {
      if(this.viewCache5 != null) {
         this.viewCache5.clear();
      }

   }

   /**
    * Static entry point: newInstance builds a fragment with no arguments, and getTagName returns
    * the class-name tag. The public constructor ignores its argument and the static block passes
    * null.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(b.e.b.e marker) {
         this();
      }

      public final ErrorInternetFragment newInstance() {
         return new ErrorInternetFragment();
      }

      public final String getTagName() {
         return ErrorInternetFragment.getFragmentTag();
      }
   }
}
