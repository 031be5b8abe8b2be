/*
 * View model over a ContactInfoRequest that also owns two sub-models, stateModel and uiModel,
 * created along with it. Overriding setLifecycleOwner passes one owner to the base class and to
 * both sub-models, so all three share a lifecycle.
 */
package com.baidu.merchantshop.shopinfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.merchantshop.mvvm.BaseViewModel;

public class ContactInfoRequestViewModel extends BaseViewModel<ContactInfoRequest> {
    public OnlineConsultationViewModel stateModel = new OnlineConsultationViewModel();
    public InformPhoneViewModel uiModel = new InformPhoneViewModel();

    public ContactInfoRequestViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateModel.setLifecycleOwner(lifecycleOwner);
        uiModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public ContactInfoRequest createRepository() {
        return new ContactInfoRequest();
    }
}
