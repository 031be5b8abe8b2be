package com.baidu.merchantshop.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * MVVM base activity: builds the view model named by the subclass's type argument and inflates the
 * binding of getLayoutId(). The binding's root is not set as content; subclasses place it.
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AppCompatActivity {

    /**
     * Public: the request callbacks, top-level classes in the screens' packages, fill it in.
     */
    public VDB binding;
    protected VM viewModel;

    protected abstract int getLayoutId();

    /**
     * Called at the end of onCreate, once binding and viewModel exist.
     */
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidViewModelFactory needs a public constructor taking the Application, as
        // BaseViewModel's is.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BaseMVVMActivity.<VM>viewModelClass(getClass()));
        // Ties the repository's requests to this activity, so they are let go on destroy.
        viewModel.setLifecycleOwner(this);
        // No parent and no attach: the binding is only inflated, and the subclass places its root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        initView();
    }

    /**
     * The first concrete BaseViewModel class given as a type argument (or as a type variable's
     * bound, for a subclass that names none) on the way up from the concrete class.
     */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof TypeVariable) {
                        // Only the first bound counts; VM extends MessageViewModel yields
                        // MessageViewModel.
                        arg = ((TypeVariable<?>) arg).getBounds()[0];
                    }
                    // Abstract classes are passed over, so a bound of BaseViewModel itself never
                    // matches.
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)
                            && !Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException(clazz.getName() + " names no view model class");
    }

    /**
     * Request callback bound to this activity; only onSuccess has to be written.
     */
    public abstract class ActivityCallback<T> extends ResultCallback<T> {
    }
}
