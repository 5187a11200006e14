// Stand-in for Geetest SenseBot 3.x's GT3GeetestBindListener (com.geetest.sdk.Bind; vendor-distributed AAR, not
// served): the callbacks of GT3GeetestUtilsBind.getGeetest.
package com.geetest.sdk.Bind;

public abstract class GT3GeetestBindListener {

    /** The verification was closed without a result (num says how). */
    public abstract void gt3CloseDialog(int num);

    /** The verification finished; result is the api2 answer, or the error text when success is false. */
    public abstract void gt3GetDialogResult(boolean success, String result);

    /** Whether the app handles the result itself. */
    public abstract boolean gt3SetIsCustom();
}
