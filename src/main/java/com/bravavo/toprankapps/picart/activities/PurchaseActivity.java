/*
 * Declares an activity that adds nothing to BaseActivity's behaviour.
 */
package com.bravavo.toprankapps.picart.activities;

public class PurchaseActivity extends BaseActivity {
}
