package com.baidu.merchantshop.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;


/**
 * MVVM base fragment: builds the view model named by the subclass's type argument, inflates the
 * binding of getLayoutId() as the fragment's view and then calls initView().
 */
public abstract class BaseMVVMFragment<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends Fragment {

    /**
     * Public: the request callbacks, top-level classes in the screens' packages, fill it in.
     */
    public VDB binding;
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, not the activity, so each fragment instance gets its own view
        // model.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseMVVMActivity.<VM>viewModelClass(getClass()));
        // The fragment, not its view lifecycle, so requests are let go only when the fragment is
        // destroyed.
        viewModel.setLifecycleOwner(this);
        // The container gives layout params; attach is false because the fragment manager adds the
        // root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Request callback bound to this fragment; only onSuccess has to be written.
     */
    public abstract class FragmentCallback<T> extends ResultCallback<T> {
    }

    /**
     * Request callback that takes the reply untyped; an error reply arrives in onFailure.
     */
    public abstract class BaseObserver extends FragmentCallback<Object> {
        public void onFailure(BaseHairuoErrorBean errorBean) {
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // Error replies reach onFailure; the other events keep ResultCallback's empty
            // defaults.
            onFailure(errorBean);
        }
    }
}
