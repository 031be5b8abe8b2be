package com.baidu.merchantshop.school;

import android.app.Application;

import com.baidu.merchantshop.mvvm.BaseViewModel;

import i.o0_2;

/**
 * Despite its name this is the view model for the school screens; its only job here is to supply a
 * fresh SchoolApi as its repository.
 */
public class SchoolModelFactory extends BaseViewModel<SchoolApi> {

    public SchoolModelFactory(@o0_2 Application application) {
        super(application);
    }

    @Override
    public SchoolApi createRepository() {
        return new SchoolApi();
    }
}
