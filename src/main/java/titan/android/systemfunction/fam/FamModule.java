package titan.android.systemfunction.fam;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.fam.GetAuthCertsAction;
import titan.android.core.action.systemfunction.fam.GetAuthenticationSchemeAction;
import titan.android.core.action.systemfunction.fam.GetESSPInfoAction;
import titan.android.core.action.systemfunction.fam.GetOwnerCertInfoAction;
import titan.android.core.action.systemfunction.fam.GetOwnerCertPathAction;
import titan.android.core.action.systemfunction.fam.GetPosOwnerNameAction;
import titan.android.core.action.systemfunction.fam.GetProfileInfoAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * FAM 서비스를 이용할 수 있게 해주는 클래스
 *
 * IFamModule 객체는 {@link ISystemFunction}를 이용하여 얻을 수 있다.
 *
 * @see ISystemFunction
 * @see IFamModule
 */

public class FamModule extends
        TitanModule<ISystemFunction, IFamModule>
{
    /**
     * 등록된  ESSP가 존재하지 않는 경우에 나타나는 에러 코드
     */
    public static final int ERR_ESSP_NOT_EXIST = 0x24001;

    /**
     * updateProxy replaces this reference. Null means no service interface is available.
     */
    public IFamModule remote;

    /**
     * IFamModule의 인스턴스와 함께 이 클래스를 생성한다.
     * IFamModule인스턴스는 {@link ISystemFunction}를 이용하여 간편하게 생성할 수 있다.
     *
     * @param fam 부모 모듈에서 인스턴스화된 IFamModule
     */
    public FamModule(IFamModule fam){
        super();
        remote = fam;
    }

    @Override
    public void updateProxy(ISystemFunction interf) throws RemoteException {
        // A null interface clears the proxy instead of keeping one that may have gone stale.
        if( interf != null )
            remote = interf.getFamModule();
        else
            remote = null;
    }


    @Override
    public int getServiceApiLevel() {
        // This returns 0 both when no proxy is set and when the remote call fails, so a caller
        // cannot tell those cases from a level of 0.
        try {
            return remote!= null ? remote.getApiLevel() : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 나의 POS 인증서 정보 목록을 알려준다.
     *
     * @return 인증서 정보 목록
     */
    public List<AuthCertInfo> getAuthCerts() throws ServiceNotRunningException,RemoteExecuteException
    {
        // Every getter follows the same shape. A response that is not a success is cast to
        // ExecuteFailResponse, and its exception is thrown. Any other failure type would raise
        // ClassCastException here.
        ExecuteResponse response = invoke( new GetAuthCertsAction( remote ) );

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        // The generic cast is unchecked at runtime. A result of a different type only fails later,
        // where the caller uses the value.
        ExecuteSuccessResponse<List<AuthCertInfo>> res = (ExecuteSuccessResponse<List<AuthCertInfo>>)response;
        return res.getResult();
    }

    /**
     * 알고리즘 인증 방식에 대한 데이터를 얻어옵니다.
     * @param type 조회할 타입
     *
     * @return int scheme : 인증 방식
     */
    public int getAuthenticationScheme(int type) throws ServiceNotRunningException, RemoteExecuteException
    {
        // type is passed through unchanged to the remote call.
        ExecuteResponse response = invoke( new GetAuthenticationSchemeAction( remote, type ) );

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<Integer> res = (ExecuteSuccessResponse<Integer>)response;
        // The Integer result is unboxed on return, so a null result throws NullPointerException.
        return res.getResult();
    }

    /**
     * 현재 로딩된 ESSP에 대한 정보를 얻어옵니다.
     *
     * @return ESSPInfo info : ESSP 상세 정보
     */
    public ESSPInfo getESSPInfo() throws ServiceNotRunningException, RemoteExecuteException
    {
        ExecuteResponse response = invoke( new GetESSPInfoAction( remote ));

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<ESSPInfo> res = (ExecuteSuccessResponse<ESSPInfo>)response;
        return res.getResult();
    }

    /**
     * 단말에 설치된 단말 소유자 인증서 정보를 얻어옵니다.
     *
     * @return CertInfo info : 인증서 상세 정보
     */
    public CertInfo getOwnerCertInfo() throws ServiceNotRunningException, RemoteExecuteException
    {
        ExecuteResponse response = invoke( new GetOwnerCertInfoAction( remote ));

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<CertInfo> res = (ExecuteSuccessResponse<CertInfo>)response;
        return res.getResult();
    }


    /**
     * 단말 소유자 인증서 Path를 가져옵니다.
     *
     * @return String certPath : OWNER 인증서 저장 Path
     */
    public String getOwnerCertPath() throws ServiceNotRunningException, RemoteExecuteException
    {
        ExecuteResponse response = invoke( new GetOwnerCertPathAction( remote ));

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<String> res = (ExecuteSuccessResponse<String>)response;
        return res.getResult();
    }

   /**
     * 현재 설치된 POS Owner의 Name을 얻어옵니다.
     *
     * @return String : POS Owner 이름
     */
    public String getPosOwnerName() throws ServiceNotRunningException, RemoteExecuteException
    {
        ExecuteResponse response = invoke( new GetPosOwnerNameAction( remote ));

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<String> res = (ExecuteSuccessResponse<String>)response;
        return res.getResult();
    }

    /**
     * 현재 설치된 POS의 Profile 정보를 얻어옵니다.
     *
     * @return ProfileInfo info : 프로파일 상세 정보
     */
    public ProfileInfo getProfileInfo() throws ServiceNotRunningException, RemoteExecuteException
    {
        ExecuteResponse response = invoke( new GetProfileInfoAction( remote ));

        if(!response.isSuccess()){
            ExecuteFailResponse errRes = (ExecuteFailResponse)response;
            throw errRes.getException();
        }

        ExecuteSuccessResponse<ProfileInfo> res = (ExecuteSuccessResponse<ProfileInfo>)response;
        return res.getResult();
    }

}
