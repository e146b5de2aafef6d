/*
 * Wraps registration of an input event listener with the input manager module as an Action.
 * execute wraps the stored listener in a new IInputEventListener stub, registers it and returns
 * the module's int result. The success response always reports true, and a static accessor exposes
 * the listener an action holds.
 */
package titan.android.core.action.systemfunction.input;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.input.IInputEventListener;
import titan.android.systemfunction.input.IInputManagerModule;
import titan.android.systemfunction.input.InputManagerModule;

@ApiLevel(1)
public class RegisterInputEventListenerAction implements Action {

    public RegisterInputEventListenerAction(IInputManagerModule module, InputManagerModule.InputEventListener listener) {
        this.module = module;
        this.listener = listener;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return Boolean.TRUE;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // A new stub is built on each execute, so two calls pass two distinct stubs; the callback
        // reads the listener field when input arrives, so reassigning the public field redirects
        // later keys.
        return module.registerInputEventListener(new IInputEventListener.Stub() {
            @Override
            public void onInput(int key) throws RemoteException {
                // With a null listener the key is dropped instead of throwing a
                // NullPointerException inside the callback.
                if (listener != null) {
                    listener.onInput(key);
                }
            }
        });
    }

    public IInputManagerModule module;
    @ParamNonNull
    public InputManagerModule.InputEventListener listener;

    public static InputManagerModule.InputEventListener getListener(RegisterInputEventListenerAction action) {
        return action.listener;
    }
}
