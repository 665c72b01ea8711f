/*
 * Runs a Ping security service that acts as its own runtime service and update handler. startup
 * looks up the admin runtime service and keeps it in _adminService. notify uses that reference, so
 * startup must run before any notify call. When notify receives a policy distribution update, it
 * builds an UpdateInfo from the update's context ID and policy source endpoint, then asks the
 * admin service for the update. It passes itself as the handler, which the admin service can reach
 * through update.
 */
package com.ibm.tscc.rtss.spif.ping;

import com.ibm.tscc.rtss.common.policy.BaseUpdate;
import com.ibm.tscc.rtss.common.policy.PolicyDistributionUpdate;
import com.ibm.tscc.rtss.spif.IRuntimeService;
import com.ibm.tscc.rtss.spif.ISecurityService;
import com.ibm.tscc.rtss.spif.ISecurityServiceContext;
import com.ibm.tscc.rtss.spif.IServiceClass;
import com.ibm.tscc.rtss.spif.NotifyInfo;
import com.ibm.tscc.rtss.spif.SecurityServiceFactory;
import com.ibm.tscc.rtss.spif.ServiceCommand;
import com.ibm.tscc.rtss.spif.ServiceCommandResult;
import com.ibm.tscc.rtss.spif.ServicesInfo;
import com.ibm.tscc.rtss.spif.admin.IAdminRuntimeService;
import com.ibm.tscc.rtss.spif.admin.IUpdateHandler;
import com.ibm.tscc.rtss.spif.admin.UpdateData;
import com.ibm.tscc.rtss.spif.admin.UpdateInfo;
import com.ibm.tscc.rtss.spif.exception.NoSuchCommandException;
import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;

import java.util.logging.Logger;

public class PingSecurityServiceImpl implements ISecurityService, IUpdateHandler, 
                                                 IRuntimeService  {

    final String PingSecurityServiceImpl_java_sourceCodeID =  "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    
    public static final String PingSecurityServiceImpl_java_copyright = "Licensed Materials - Property of IBM\n"
            + "5724-S24\n" + "(C) Copyright IBM Corporation 2008. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";
    
    public static final Logger _logger = Logger.getLogger(PingSecurityServiceImpl.class.getName());

    /**
     * Null until startup runs; notify dereferences it without a check.
     */
    private IAdminRuntimeService _adminService;
    
    /**
     * Creates an instance.
     *
     */
    public PingSecurityServiceImpl () {
    	
    }

    /**
     * Initializes the PingSecurityServiceImpl.
     * @param servicesInfo - the services info.
     */
    public void initialize(ServicesInfo servicesInfo) {
        
    }

    
    public void startup() {
        
        // The service is found by its string name, and the cast throws ClassCastException if the
        // registered object is not an IAdminRuntimeService.
        _adminService = (IAdminRuntimeService)SecurityServiceFactory.
        getRuntimeService("com.ibm.tscc.rtss.admin.Admin");
        
    }

    
    public void terminate() {
        
    }

    
    public IRuntimeService getRuntimeService() {
        // Returning this means one object serves as both the ISecurityService and its
        // IRuntimeService.
        return this;
    }
    
    
    public IServiceClass getServiceClass() {
        // A new PingServiceClass is built on each call; its getName always returns the same NAME,
        // so separate instances report identical names.
        return new PingServiceClass();
    }

    
    public String getServiceID() {
        return PingServiceClass.NAME;
    }
   
    
    public void notify(ISecurityServiceContext ssContext, NotifyInfo nInfo) {
    	BaseUpdate update = nInfo.getUpdate();
    	// Any other update type is ignored, and so is a null update, since instanceof is false for
    	// null.
    	if (update instanceof PolicyDistributionUpdate) {
            PolicyDistributionUpdate pdUp = (PolicyDistributionUpdate)update;
            UpdateInfo uInfo = new UpdateInfo(pdUp.getContextId(), 
            		pdUp.getPolicySource().getEndpointReference());
            // Passing this as the IUpdateHandler argument ties the admin request back to this
            // object's update method.
            _adminService.getUpdate(ssContext, uInfo, this);
        }
    }

    
    public void update(ISecurityServiceContext ssContext, UpdateInfo uInfo, 
    		UpdateData uData) {
    	
    }

    
    public void refresh(ISecurityServiceContext ssContext) {
    	
    }

    
    public ServiceCommandResult handleComand(ISecurityServiceContext ssContext, 
    		ServiceCommand sc) throws ServiceCommandException {
    	// Every command is rejected, whatever ServiceCommand is passed.
    	throw new NoSuchCommandException();
    }

    
    public void shutdown() {
        
    }
    
    
    public void reloadConfiguration() {
        
    }
}
