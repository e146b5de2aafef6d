/*
 * Client-side facade for device setting operations. Each public method packs its arguments,
 * together with the current settingModule proxy, into a dedicated action object and hands it to
 * the inherited invoke. It then turns the returned ExecuteResponse into either a plain return
 * value or a thrown exception. The proxy is the only mutable state: updateProxy replaces it from
 * an ISystemFunction service or clears it to null, and getServiceApiLevel reads it. Reading
 * methods cast a successful response to ExecuteSuccessResponse with the expected result type,
 * while writing methods ignore any success payload. The integer constants at the end are error
 * codes in one consecutive block, named for areas such as boot animation, input methods, settings
 * storage, time, screen lock and device owner.
 */
package titan.android.systemfunction.setting;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.setting.AddActiveDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.ClearDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.ClearScreenLockAction;
import titan.android.core.action.systemfunction.setting.GetCurrentIMEAction;
import titan.android.core.action.systemfunction.setting.GetCurrentLockTimeoutAction;
import titan.android.core.action.systemfunction.setting.GetCurrentScreenTimeoutAction;
import titan.android.core.action.systemfunction.setting.GetCurrentTimeZoneAction;
import titan.android.core.action.systemfunction.setting.GetDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.GetInstalledIMEListAction;
import titan.android.core.action.systemfunction.setting.GetLanguageListAction;
import titan.android.core.action.systemfunction.setting.GetLockTimeoutListAction;
import titan.android.core.action.systemfunction.setting.GetScreenTimeoutListAction;
import titan.android.core.action.systemfunction.setting.GetSelftestTimeAction;
import titan.android.core.action.systemfunction.setting.GetSettingsGlobalFloatAction;
import titan.android.core.action.systemfunction.setting.GetSettingsGlobalIntAction;
import titan.android.core.action.systemfunction.setting.GetSettingsGlobalLongAction;
import titan.android.core.action.systemfunction.setting.GetSettingsGlobalStringAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSecureFloatAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSecureIntAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSecureLongAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSecureStringAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSystemConfigurationAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSystemFloatAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSystemIntAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSystemLongAction;
import titan.android.core.action.systemfunction.setting.GetSettingsSystemStringAction;
import titan.android.core.action.systemfunction.setting.GetTimeZoneListAction;
import titan.android.core.action.systemfunction.setting.IsUSBDebugEnabledAction;
import titan.android.core.action.systemfunction.setting.PutSettingsGlobalFloatAction;
import titan.android.core.action.systemfunction.setting.PutSettingsGlobalIntAction;
import titan.android.core.action.systemfunction.setting.PutSettingsGlobalLongAction;
import titan.android.core.action.systemfunction.setting.PutSettingsGlobalStringAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSecureFloatAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSecureIntAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSecureLongAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSecureStringAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSystemConfigurationAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSystemFloatAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSystemIntAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSystemLongAction;
import titan.android.core.action.systemfunction.setting.PutSettingsSystemStringAction;
import titan.android.core.action.systemfunction.setting.QueryActiveDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.RemoveActiveDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.ResetBootAnimationAction;
import titan.android.core.action.systemfunction.setting.ResetSystemLauncherAction;
import titan.android.core.action.systemfunction.setting.SetAutomaticTimeEnabledAction;
import titan.android.core.action.systemfunction.setting.SetAutomaticTimeZoneEnabledAction;
import titan.android.core.action.systemfunction.setting.SetCurrentIMEAction;
import titan.android.core.action.systemfunction.setting.SetCustomBootAnimationAction;
import titan.android.core.action.systemfunction.setting.SetDeviceOwnerAction;
import titan.android.core.action.systemfunction.setting.SetLockScreenDisabledAction;
import titan.android.core.action.systemfunction.setting.SetLockTimeoutAction;
import titan.android.core.action.systemfunction.setting.SetPinLockScreenPasswordAction;
import titan.android.core.action.systemfunction.setting.SetScreenTimeoutAction;
import titan.android.core.action.systemfunction.setting.SetSelftestTimeAction;
import titan.android.core.action.systemfunction.setting.SetSystemLanguageAction;
import titan.android.core.action.systemfunction.setting.SetSystemTimeAction;
import titan.android.core.action.systemfunction.setting.SetTimeZoneAction;
import titan.android.core.action.systemfunction.setting.SetUSBDebugEnabledAction;
import titan.android.core.action.systemfunction.setting.StartSystemLauncherAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * 这是@系统-设置模块。
 */
public class SettingModule extends
        TitanModule<ISystemFunction, ISettingModule> {
	/**
	 * 使用指定的代理。
	 * 
	 * @param module
	 *            指定的代理。
	 */
	public SettingModule(ISettingModule module) {
		// Stores the proxy directly without going through updateProxy. A null module is therefore
		// accepted, and getServiceApiLevel returns 0 until a later updateProxy supplies a real
		// proxy.
		this.settingModule = module;
	}

	/**
	 * 如果代理为空或者获取时抛出{@code RemoteException}，则返回0。
	 */
	@Override
	public int getServiceApiLevel() {
		// The null check is evaluated before getApiLevel, so a missing proxy yields 0 without any
		// remote call. Only getApiLevel can raise the RemoteException caught below.
		try {
			return this.settingModule != null ? this.settingModule
					.getApiLevel() : 0;
		} catch (RemoteException e) {
			// The exception is printed and swallowed rather than propagated. A caller therefore
			// cannot tell a failed remote query from an absent proxy, since both produce 0.
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * This proxy reference is passed into every action built below. It is public and not final, so
	 * updateProxy or outside code can reassign it. Each action captures the reference in effect at
	 * the moment the action is constructed, so a later swap does not affect an action already
	 * built.
	 */
	public ISettingModule settingModule;

	/**
	 * Replaces the proxy from the given service. A null service clears the proxy instead of
	 * leaving the previous one in place.
	 */
	@Override
	public void updateProxy(ISystemFunction service) throws RemoteException {
		if (service != null) {
			// If getSettingModule throws RemoteException, the exception propagates to the caller.
			// The assignment never completes, so the previous proxy stays in the field.
			this.settingModule = service.getSettingModule();
		} else {
			// With no service there is nothing to proxy through. Actions built after this point
			// receive a null module.
			this.settingModule = null;
		}
	}

	/**
	 * 将当前{@code Titan}系统的设备管理员设为指定的组件，如果设备管理员已设定或配置的不正确，则抛出异常。
	 * 
	 * <p>
	 * 对于设备管理员设定[{@link #DEVICE_OWNER_ERROR}, {@link #SET_DEVICE_OWNER_FAIL}]
	 * 
	 * @param owner
	 *            组件名称，等于要作为设备管理员使用的组件
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setDeviceOwner(final ComponentName owner)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The action carries the proxy and the owner component. invoke runs it and returns an
		// ExecuteResponse whose success flag decides whether this method returns normally.
		final ExecuteResponse response = this
				.invoke(new SetDeviceOwnerAction(settingModule, owner));
		// A void operation needs only the failure branch. The cast assumes every unsuccessful
		// response is an ExecuteFailResponse, and the exception it carries is thrown unchanged, so
		// its concrete type is whatever the action produced.
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取设备管理员组件名称。
	 * 
	 * <p>
	 * 对于设备管理员取得[{@link #DEVICE_OWNER_ERROR}, {@link #GET_DEVICE_OWNER_FAIL}]
	 * 
	 * @return 当前设备管理员组件名称
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public ComponentName getDeviceOwner() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Only the proxy is passed, and the owner component comes back inside the response rather
		// than as a direct return.
		final ExecuteResponse response = this
				.invoke(new GetDeviceOwnerAction(settingModule));
		// The cast to ExecuteSuccessResponse<ComponentName> is unchecked. It is correct only if
		// this action's result really is a ComponentName, so a change to the action's result type
		// must be mirrored here.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<ComponentName>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 清除当前设备管理员。
	 * 
	 * <p>
	 * 对于设备管理员清除[{@link #DEVICE_OWNER_ERROR}, {@link #CLEAR_DEVICE_OWNER_FAIL}]
	 * 
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void clearDeviceOwner(final String pkgName)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Unlike setDeviceOwner, which takes a ComponentName, the owner to clear is identified by
		// a package name string, forwarded without a null check.
		final ExecuteResponse response = this
				.invoke(new ClearDeviceOwnerAction(settingModule, pkgName));
		// Success carries nothing to return, so only a failed response changes the outcome, by
		// throwing its stored exception.
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 添加应用PackageName到设置应用列表。
	 * 
	 * @param name
	 * @param pakcageName
	 * @throws ServiceNotRunningException
	 * @throws RemoteExecuteException
	 */
	public void addActiveDeviceOwner(final ComponentName name,
			final String pakcageName) throws ServiceNotRunningException,
			RemoteExecuteException {
		// The component and the package name are forwarded unchanged and in this order. How they
		// are combined is left to AddActiveDeviceOwnerAction.
		final ExecuteResponse response = this
				.invoke(new AddActiveDeviceOwnerAction(settingModule, name,
						pakcageName));
		// A failure surfaces as the response's own exception. ADD_ACTIVE_DEVICE_OWNER_FAIL below
		// is the constant named for this operation.
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 从设置应用列表删除应用包名。
	 * 
	 * @param name
	 * @param pakcageName
	 * @throws ServiceNotRunningException
	 * @throws RemoteExecuteException
	 */
	public void removeActiveDeviceOwner(final ComponentName name,
			final String pakcageName) throws ServiceNotRunningException,
			RemoteExecuteException {
		// Takes the same argument pair as addActiveDeviceOwner, in the same order, and builds the
		// matching remove action from it.
		final ExecuteResponse response = this
				.invoke(new RemoveActiveDeviceOwnerAction(settingModule, name,
						pakcageName));
		// Failure is reported only by throwing. REMOVE_ACTIVE_DEVICE_OWNER_FAIL is the constant
		// named for this case.
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 查询设置应用列表。
	 * 
	 * @throws ServiceNotRunningException
	 * @throws RemoteExecuteException
	 */
	public List<DeviceOwnerSettingInfo> queryActiveDeviceOwner()
			throws ServiceNotRunningException, RemoteExecuteException {
		// The list is returned exactly as the response holds it. Whether it can be empty or null
		// depends on QueryActiveDeviceOwnerAction, not on this method.
		final ExecuteResponse response = this
				.invoke(new QueryActiveDeviceOwnerAction(settingModule));
		// The unchecked cast expects a List<DeviceOwnerSettingInfo> payload. Element types are not
		// verified until elements are read.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<DeviceOwnerSettingInfo>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取SettingGlobal的float值
	 * 
	 * @param name
	 * @return
	 */
	public float getSettingsGlobalFloat(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The Settings accessors pick the table (Global, Secure or System) and the value type
		// through the method and action chosen, not through a parameter. Only the key name varies
		// per call.
		final ExecuteResponse response = this
				.invoke(new GetSettingsGlobalFloatAction(settingModule, name));
		// The Float payload is auto-unboxed for the float return type. A null payload would
		// therefore raise NullPointerException here instead of reaching the caller.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Float>) response).getResult();
		// No else is needed because the success branch returns. Every other response falls through
		// to this throw.
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingGlobal中存放 float值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsGlobalFloat(final String name, final float value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// name and value are stored in the action with no check here, so a null name is forwarded
		// as is.
		final ExecuteResponse response = this
				.invoke(new PutSettingsGlobalFloatAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取SettingGlobal的int值
	 * 
	 * @param name
	 * @return
	 */
	public int getSettingsGlobalInt(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Same shape as the float reader, but the action is expected to deliver an Integer
		// payload.
		final ExecuteResponse response = this
				.invoke(new GetSettingsGlobalIntAction(settingModule, name));
		// Unboxing the Integer means a null payload throws NullPointerException at this return.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Integer>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingGlobal中存放Int值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsGlobalInt(final String name, final int value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The int value is forwarded without range checks. What counts as a valid value for a
		// given key is decided past this layer.
		final ExecuteResponse response = this
				.invoke(new PutSettingsGlobalIntAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取SettingGlobal的long值
	 * 
	 * @param name
	 * @return
	 */
	public long getSettingsGlobalLong(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Reads a long from the Global table. The result is expected as a Long inside the
		// response.
		final ExecuteResponse response = this
				.invoke(new GetSettingsGlobalLongAction(settingModule, name));
		// As with the other primitive readers, unboxing makes a null payload fail here with
		// NullPointerException.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Long>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingGlobal中存放Long值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsGlobalLong(final String name, final long value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The long value goes into the action unchanged, so values wider than an int are not
		// narrowed on this side.
		final ExecuteResponse response = this
				.invoke(new PutSettingsGlobalLongAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取SettingGlobal的String值
	 * 
	 * @param name
	 * @return
	 */
	public String getSettingsGlobalString(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// String results need no unboxing, so a null payload from the action reaches the caller
		// unchanged.
		final ExecuteResponse response = this
				.invoke(new GetSettingsGlobalStringAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<String>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 在SettingGlobal中存放String值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsGlobalString(final String name, final String value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// A null value is forwarded as is. What null means for the stored setting is determined by
		// the action.
		final ExecuteResponse response = this
				.invoke(new PutSettingsGlobalStringAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取SettingSecure的float值
	 * 
	 * @param name
	 * @return
	 */
	public float getSettingsSecureFloat(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Secure-table counterpart of getSettingsGlobalFloat. It differs only in the action class,
		// and therefore in the table read.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSecureFloatAction(settingModule, name));
		// The Float payload is unboxed, so a null result would throw NullPointerException instead
		// of returning.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Float>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingSecure中存放 float值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSecureFloat(final String name, final float value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Writes into the Secure table. The name and value pass through untouched.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSecureFloatAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取SettingSecure的int值
	 * 
	 * @param name
	 * @return
	 */
	public int getSettingsSecureInt(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Reads an int from the Secure table. The response must hold an Integer for the cast and
		// unboxing to succeed.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSecureIntAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Integer>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingSecure中存放Int值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSecureInt(final String name, final int value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Written with an early return on success instead of a negated check. Both forms behave
		// the same: success returns, and anything else throws the stored exception.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSecureIntAction(settingModule, name,
						value));
		if (response.isSuccess())
			return;
		throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取SettingSecure的long值
	 * 
	 * @param name
	 * @return
	 */
	public long getSettingsSecureLong(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Secure-table long reader. The result type expected in the response is Long.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSecureLongAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Long>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingSecure中存放Long值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSecureLong(final String name, final long value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The long value is forwarded without conversion into the Secure-table action.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSecureLongAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获得SettingSecure的String值
	 * 
	 * @param name
	 * @return
	 */
	public String getSettingsSecureString(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Returns the Secure-table string as given, including null if that is what the response
		// holds.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSecureStringAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<String>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 在SettingSecure中存放String值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSecureString(final String name, final String value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Both strings are forwarded as is. A null value is not filtered out before the action is
		// built.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSecureStringAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取SettingSystem的float值
	 * 
	 * @param name
	 * @return
	 */
	public float getSettingsSystemFloat(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// System-table float reader. Only the action class differs from the Global and Secure
		// variants.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSystemFloatAction(settingModule, name));
		// Unboxing a null Float payload would throw NullPointerException at this line.
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Float>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingSystem中存放 float值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSystemFloat(final String name, final float value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Writes a float into the System table without validating name or value.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSystemFloatAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取SettingSystem的int值
	 * 
	 * @param name
	 * @return
	 */
	public int getSettingsSystemInt(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Reads an int from the System table. The response is expected to carry an Integer.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSystemIntAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Integer>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 在SettingSystem中存放Int值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSystemInt(final String name, final int value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Same early-return pattern as putSettingsSecureInt. Success exits immediately, and any
		// other response reaches the throw.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSystemIntAction(settingModule, name,
						value));
		if (response.isSuccess())
			return;
		throw ((ExecuteFailResponse) response).getException();
	};

	/***
	 * 获取SettingSystem的Long值
	 * 
	 * @param name
	 * @return
	 * @throws ServiceNotRunningException
	 * @throws RemoteExecuteException
	 */
	public long getSettingsSystemLong(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// System-table long reader. Its payload must be a Long for the unchecked cast and unboxing
		// to hold.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSystemLongAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Long>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 在SettingSystem中存放long值
	 * 
	 * @param name
	 * @param value
	 * @throws ServiceNotRunningException
	 * @throws RemoteExecuteException
	 */
	public void putSettingsSystemLong(final String name, final long value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The long value is passed straight into the System-table write action.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSystemLongAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获得SettingSystem的String值
	 * 
	 * @param name
	 * @return
	 */
	public String getSettingsSystemString(final String name)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Returns the System-table string directly, so null passes through.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSystemStringAction(settingModule, name));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<String>) response).getResult();
		throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 在SettingSystem中存放String值
	 * 
	 * @param name
	 * @param value
	 */
	public void putSettingsSystemString(final String name, final String value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Forwards both strings unchanged into the System-table write action.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSystemStringAction(settingModule, name,
						value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	};

	/**
	 * 获取配置。
	 * 
	 * @return 返回设备上的配置。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public Configuration getSettingsSystemConfiguration()
			throws ServiceNotRunningException, RemoteExecuteException {
		// Only the proxy is passed, and the whole Configuration comes back as a single response
		// payload.
		final ExecuteResponse response = this
				.invoke(new GetSettingsSystemConfigurationAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Configuration>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置所有配置，包括区域设置和UI选项。
	 * 
	 * @param config
	 *            新配置。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void putSettingsSystemConfiguration(Configuration config)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The entire Configuration object is handed over in one action. config is not checked for
		// null in this method.
		final ExecuteResponse response = this
				.invoke(new PutSettingsSystemConfigurationAction(settingModule,
						config));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 开启/关闭设备锁屏。
	 * 
	 * @param disable
	 *            设置锁屏禁用或启用。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setLockScreenDisabled(final boolean disable)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The boolean is forwarded unchanged. true requests that the lock screen be disabled, and
		// false requests that it be enabled.
		final ExecuteResponse response = this
				.invoke(new SetLockScreenDisabledAction(settingModule, disable));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取可选的锁屏超时时间列表。
	 * 
	 * @return 可选的锁屏超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public List<Integer> getLockTimeoutList() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Returns the Integer list as received. Nothing here ties its entries to the argument
		// later given to setLockTimeout.
		final ExecuteResponse response = this
				.invoke(new GetLockTimeoutListAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<Integer>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获得锁屏超时时间。
	 * 
	 * @return 当前锁屏超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public int getCurrentLockTimeout() throws ServiceNotRunningException,
			RemoteExecuteException {
		// The current timeout arrives as an Integer and is unboxed, so a null payload would throw
		// NullPointerException.
		final ExecuteResponse response = this
				.invoke(new GetCurrentLockTimeoutAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Integer>) response).getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置锁屏超时时间。
	 * 
	 * @param value
	 *            指定的锁屏超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setLockTimeout(final int value)
			throws ServiceNotRunningException, RemoteExecuteException {
		// value is passed without any range or membership check. It need not match an entry from
		// getLockTimeoutList at this layer.
		final ExecuteResponse response = this
				.invoke(new SetLockTimeoutAction(settingModule, value));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 彻底清除当前的屏幕锁。
	 * 
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void clearScreenLock() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Takes no arguments. ERR_CLEAR_SCREEN_LOCK_FAIL below is the constant named for a failure
		// of this operation.
		final ExecuteResponse response = this
				.invoke(new ClearScreenLockAction(settingModule));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 为屏幕锁设置指定密码。
	 * 
	 * @param password
	 *            指定密码。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setPinLockScreenPassword(final String password)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The password string is placed in the action unmodified, with no length, format or null
		// check in this method. ERR_SET_PIN_LOCK_SCREEN_PASSWORD_FAIL is the constant named for
		// its failure.
		final ExecuteResponse response = this
				.invoke(new SetPinLockScreenPasswordAction(settingModule,
						password));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置屏幕超时时间。
	 * 
	 * @param timeout
	 *            指定的超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setScreenTimeout(final int timeout)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The timeout int is forwarded without validation against getScreenTimeoutList.
		final ExecuteResponse response = this.invoke(new SetScreenTimeoutAction(
				settingModule, timeout));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取可选的屏幕超时时间。
	 * 
	 * @return 可选的屏幕超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public List<Integer> getScreenTimeoutList()
			throws ServiceNotRunningException, RemoteExecuteException {
		// Returns the Integer list exactly as carried by the success response.
		final ExecuteResponse response = this
				.invoke(new GetScreenTimeoutListAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<Integer>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获得当前屏幕超时时间。
	 * 
	 * @return 当前屏幕超时时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public int getCurrentScreenTimeout() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Unboxes the Integer payload, so the response must hold a non-null value for this call to
		// return.
		final ExecuteResponse response = this
				.invoke(new GetCurrentScreenTimeoutAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Integer>) response).getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取可选的输入法列表。
	 * 
	 * @return 可选的输入法列表。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public List<IMEInfo> getInstalledIMEList()
			throws ServiceNotRunningException, RemoteExecuteException {
		// The installed input methods come back as a List<IMEInfo>. Its contents and order are set
		// by the action.
		final ExecuteResponse response = this
				.invoke(new GetInstalledIMEListAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<IMEInfo>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取当前系统使用的输入法。
	 * 
	 * @return 当前系统使用的输入法。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public IMEInfo getCurrentIME() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Returns the IMEInfo held by the response. ERR_CURRENT_IME_IS_NULL below is the constant
		// named for the case where no input method is set.
		final ExecuteResponse response = this
				.invoke(new GetCurrentIMEAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<IMEInfo>) response).getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置当前输入法。
	 * 
	 * @param packageName
	 *            指定输入法所在的包名。
	 * @param className
	 *            指定输入法对应的主类。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setCurrentIME(@ParamNonNull final String packageName,
			@ParamNonNull final String className)
			throws ServiceNotRunningException, RemoteExecuteException {
		// @ParamNonNull marks both strings, but nothing in this method checks them. The package
		// and class name together identify the input method, and ERR_IME_NOT_INSTALLED is the
		// constant named for a failure here.
		final ExecuteResponse response = this
				.invoke(new SetCurrentIMEAction(settingModule, packageName,
						className));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取可选的语言列表。
	 * 
	 * @return 可选的语言列表。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public List<LanguageInfo> getLanguageList()
			throws ServiceNotRunningException, RemoteExecuteException {
		// Returns the List<LanguageInfo> from the response without filtering or copying it in this
		// method.
		final ExecuteResponse response = this
				.invoke(new GetLanguageListAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<LanguageInfo>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置系统语言。
	 * 
	 * @param language
	 *            系统语言。
	 * @param country
	 *            语言所在的国家。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setSystemLanguage(@ParamNonNull final String language,
			@ParamNonNull final String country)
			throws ServiceNotRunningException, RemoteExecuteException {
		// language and country are forwarded as two separate strings. This method does not combine
		// them or check them against getLanguageList.
		final ExecuteResponse response = this
				.invoke(new SetSystemLanguageAction(settingModule, language,
						country));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 重置系统桌面程序。
	 * 
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void resetSystemLauncher() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Takes only the proxy, so any choice of launcher to reset to is made by the action.
		final ExecuteResponse response = this
				.invoke(new ResetSystemLauncherAction(settingModule));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 启动系统桌面程序。
	 * 
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void startSystemLauncher() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Like resetSystemLauncher, this sends no arguments beyond the proxy, and a failure is
		// reported through the response's exception.
		final ExecuteResponse response = this
				.invoke(new StartSystemLauncherAction(settingModule));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置自动对时开关。
	 * 
	 * @param enable
	 *            指定自动对时状态。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setAutomaticTimeEnabled(final boolean enable)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The boolean passes through unchanged. This call is independent of
		// setAutomaticTimeZoneEnabled, so each switch is set separately.
		final ExecuteResponse response = this
				.invoke(new SetAutomaticTimeEnabledAction(settingModule, enable));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取系统支持的时区列表。
	 * 
	 * @return 系统支持的时区列表。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public List<TimeZoneInfo> getTimeZoneList()
			throws ServiceNotRunningException, RemoteExecuteException {
		// Returns the List<TimeZoneInfo> carried by the response as is.
		final ExecuteResponse response = this
				.invoke(new GetTimeZoneListAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<List<TimeZoneInfo>>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取当前系统时区。
	 * 
	 * @return 当前系统时区。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public TimeZoneInfo getCurrentTimeZone() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Returns the TimeZoneInfo payload directly. No conversion from an id string happens on
		// this side.
		final ExecuteResponse response = this
				.invoke(new GetCurrentTimeZoneAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<TimeZoneInfo>) response)
					.getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置系统时区。
	 * 
	 * @param timeZoneId
	 *            时区 ID。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setTimeZone(@ParamNonNull final String timeZoneId)
			throws ServiceNotRunningException, RemoteExecuteException {
		// timeZoneId is sent as a plain string and is not validated against getTimeZoneList here.
		final ExecuteResponse response = this
				.invoke(new SetTimeZoneAction(settingModule, timeZoneId));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置自动对时区开关。
	 * 
	 * @param enable
	 *            开启或关闭自动对时区。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setAutomaticTimeZoneEnabled(final boolean enable)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Sets the automatic time zone switch only. The automatic time switch is controlled by
		// setAutomaticTimeEnabled.
		final ExecuteResponse response = this
				.invoke(new SetAutomaticTimeZoneEnabledAction(settingModule,
						enable));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置系统时间。
	 * 
	 * @param sett
	 *            要设置的系统时间。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得
	 */
	public void setSystemTime(final long sett)
			throws ServiceNotRunningException, RemoteExecuteException {
		// The long is forwarded without conversion or range check. ERR_SET_SYSTEM_TIME_FAIL is the
		// constant named for a failure of this operation.
		final ExecuteResponse response = this
				.invoke(new SetSystemTimeAction(settingModule, sett));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 获取自检时间。
	 * 
	 * @return 返回自检时间字符串。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public String getSelftestTime() throws ServiceNotRunningException,
			RemoteExecuteException {
		// The self-test time comes back as a String rather than as the three numbers
		// setSelftestTime takes.
		final ExecuteResponse response = this
				.invoke(new GetSelftestTimeAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<String>) response).getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}

	/**
	 * 设置自检时间。
	 * 
	 * @param hours
	 *            自检时间，小时。
	 * @param minutes
	 *            自检时间，分钟。
	 * @param seconds
	 *            自检时间，秒钟。
	 * @throws ServiceNotRunningException
	 *             当服务未运行时抛出。
	 * @throws RemoteExecuteException
	 *             当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setSelftestTime(int hours, int minutes, int seconds)
			throws ServiceNotRunningException, RemoteExecuteException {
		// hours, minutes and seconds travel as three separate ints with no range check here. For
		// example, 25, 61, 61 would reach the action unchanged.
		final ExecuteResponse response = this
				.invoke(new SetSelftestTimeAction(settingModule, hours, minutes,
						seconds));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 设置开机动画。
	 * 
	 * @param path
	 *            用户指定开机动画.zip路径。
	 * @throws ServiceNotRunningException 当服务未运行时抛出。
	 * @throws RemoteExecuteException 当在服务进程中执行时抛出异常，实际异常的类型可以在抛出的实例中获得。
	 */
	public void setCustomBootAnimation(@ParamNonNull final String path)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Only the path string is sent. ERR_BOOT_ANIMATION_ZIP_NOT_EXIST,
		// ERR_COPY_BOOT_ANIMATION_ZIP_FAIL and ERR_CHMOD_BOOT_ANIMATION_ZIP_FIAL are the constants
		// named for failures of this operation.
		final ExecuteResponse response = this
				.invoke(new SetCustomBootAnimationAction(settingModule, path));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 复位开机动画。
	 */
	public void resetBootAnimation() throws ServiceNotRunningException,
			RemoteExecuteException {
		// Takes no path. It is the counterpart of setCustomBootAnimation and sends only the proxy.
		final ExecuteResponse response = this
				.invoke(new ResetBootAnimationAction(settingModule));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 设置USB调试开关状态。
	 * 
	 * @param enable true USB调试打开，否则关闭。
	 */
	public void setUSBDebugEnabled(final boolean enable) throws ServiceNotRunningException,
			RemoteExecuteException {
		// The boolean is forwarded as is. true asks for USB debugging on, and false asks for it
		// off.
		final ExecuteResponse response = this
				.invoke(new SetUSBDebugEnabledAction(settingModule, enable));
		if (!response.isSuccess())
			throw ((ExecuteFailResponse) response).getException();
	}

	/***
	 * 获取USB调试开关状态。
	 * 
	 * @return true USB调试打开，否则关闭。
	 */
	public boolean isUSBDebugEnabled() throws ServiceNotRunningException,
			RemoteExecuteException {
		// The Boolean payload is unboxed for the boolean return, so a null payload would throw
		// NullPointerException here.
		final ExecuteResponse response = this
				.invoke(new IsUSBDebugEnabledAction(settingModule));
		if (response.isSuccess())
			return ((ExecuteSuccessResponse<Boolean>) response).getResult();
		else
			throw ((ExecuteFailResponse) response).getException();
	}
    
	/*
	 * 指定因删除设备管理员而产生的异常信息。
	 */
	public static final int CLEAR_DEVICE_OWNER_FAIL = 139277;

	/**
	 * The error codes here form one block of consecutive values from 139265 to 139281, each used
	 * exactly once. Declaration order differs from numeric order: CLEAR_DEVICE_OWNER_FAIL at
	 * 139277 comes first, and ERR_SET_PIN_LOCK_SCREEN_PASSWORD_FAIL at 139274 sits among the
	 * device owner codes. A new code should therefore be checked against the whole list. The
	 * device owner codes run from DEVICE_OWNER_ERROR at 139275 up to
	 * QUERY_ACTIVE_DEVICE_OWNER_FAIL at 139281.
	 */
	public static final int ERR_BOOT_ANIMATION_ZIP_NOT_EXIST = 139265;

	/** 设置开机动画时出错 */
	public static final int ERR_COPY_BOOT_ANIMATION_ZIP_FAIL = 139266;

	/** 设置开机动画时出错 */
	public static final int ERR_CHMOD_BOOT_ANIMATION_ZIP_FIAL = 139267;

	/** 当前没有设置输入法 */
	public static final int ERR_CURRENT_IME_IS_NULL = 139268;

	/** 设置输入法时出错 */
	public static final int ERR_IME_NOT_INSTALLED = 139269;

	/*
	 * 读写Settings数据库时出错
	 * */
	public static final int ERR_SETTINGS_DATABASE_ERROR = 139270;

	/*
	 * 存储的Setting不存在
	 * */
	public static final int ERR_SETTINGS_NOT_FOUND = 139271;

	/**
	 * 设置系统时间出错。
	 */
	public static final int ERR_SET_SYSTEM_TIME_FAIL = 139272;

	/**
	 * 清除当前屏幕锁时出错。
	 */
	public static final int ERR_CLEAR_SCREEN_LOCK_FAIL = 139273;

	/**
	 * 指定与设备管理员相关异常的最小值。
	 */

	public static final int DEVICE_OWNER_ERROR = 139275;

	/**
	 * 指定因设置设备管理员而产生的异常信息。
	 */
	public static final int SET_DEVICE_OWNER_FAIL = 139276;

	/**
	 * 指定因设置锁屏密码而产生的异常信息
	 */
	public static final int ERR_SET_PIN_LOCK_SCREEN_PASSWORD_FAIL = 139274;

	/**
	 * 指定因获取设备管理员而产生的异常信息。
	 */
	public static final int GET_DEVICE_OWNER_FAIL = 139278;

	/**
	 * 添加Setting应用失败
	 * */
	public static final int ADD_ACTIVE_DEVICE_OWNER_FAIL = 139279;
	
	/**
	 * 删除Setting应用失败
	 * */
	public static final int REMOVE_ACTIVE_DEVICE_OWNER_FAIL = 139280;
	
	/**
	 * 查询Setting应用失败
	 * */
	public static final int QUERY_ACTIVE_DEVICE_OWNER_FAIL = 139281;
}
