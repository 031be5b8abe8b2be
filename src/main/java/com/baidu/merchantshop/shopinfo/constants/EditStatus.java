package com.baidu.merchantshop.shopinfo.constants;

/**
 * State of a shop info section: shown read-only, being edited, or not filled in yet.
 */
public enum EditStatus {
    /**
     * The save callbacks return a section to VIEW by clicking its cancel button.
     */
    VIEW,
    EDIT,
    EMPTY
}
