/*
 * Implements a UBC interface with constant answers: every boolean method returns false, b ignores
 * its argument, and d returns null instead of a list.
 */
package com.baidu.merchantshop.ubc;

import com.baidu.ubc.w_2;

import java.util.List;

import annotation.RuntimeKeep;
import annotation.ServiceKeep;

@RuntimeKeep
@ServiceKeep
public class UbcDisabledConfig implements w_2 {

    @Override
    public boolean b(String value) {
        return false;
    }

    @Override
    public List<String> d() {
        return null;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

}
