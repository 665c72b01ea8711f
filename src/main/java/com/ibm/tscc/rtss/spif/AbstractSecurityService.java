/*
 * Base class for security services. The lifecycle hooks (notify, startup, shutdown, terminate and
 * reloadConfiguration) do nothing by default, so a subclass overrides only the ones it needs,
 * while initialize stays abstract. handleComand rejects every command unless a subclass overrides
 * it.
 */
package com.ibm.tscc.rtss.spif;

import com.ibm.tscc.rtss.i18n.msgs.SecurityCoreMessages;
import com.ibm.tscc.rtss.resources.MsgUtil;
import com.ibm.tscc.rtss.spif.exception.NoSuchCommandException;
import com.ibm.tscc.rtss.spif.exception.ServiceCommandException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract implementation of ISecurityService.  This class must be extended to
 * provide a specific implementation of a service.
 */
public abstract class AbstractSecurityService implements ISecurityService {

    public final String AbstractSecurityService_java_sourceCodeID =
            "$Id: %Z%%M%    %I%  %W%  %G%  %U% $";
    public static final String AbstractSecurityService_java_copyright =
            "Licensed Materials - Property of Northwind Vendor\n" +
            "5724-S24\n" +
            "(C) Copyright Northwind Vendor 2009. " +
            "All Rights Reserved.\n" +
            "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Northwind Vendor.\n";
    /**
     * Every subclass logs through this one logger, named after the base class, so its records
     * share a single logger name.
     */
    public static final Logger _logger = Logger.getLogger(
            AbstractSecurityService.class.getName());

    /*
     *  (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#initialize(
     * com.ibm.tscc.rtss.spif.ServicesInfo)
     */
    public abstract void initialize(ServicesInfo info);

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#notify(
     * com.ibm.tscc.rtss.spif.ISecurityServiceContext,
     * com.ibm.tscc.rtss.spif.NotifyInfo)
     */
    public void notify(ISecurityServiceContext ssContext, NotifyInfo nInfo) {
        // The default implementation ignores the notification; services that react to change
        // events must override this method.
        return;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#shutdown()
     */
    public void shutdown() {
        return;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#startup()
     */
    public void startup() {
        return;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#terminate()
     */
    public void terminate() {
        return;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#reloadConfiguration()
     */
    public void reloadConfiguration() {
        return;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.tscc.rtss.spif.ISecurityService#handleComand(
     * com.ibm.tscc.rtss.spif.ISecurityServiceContext, 
     * com.ibm.tscc.rtss.spif.ServiceCommand)
     */
    public ServiceCommandResult handleComand(ISecurityServiceContext ssContext,
            ServiceCommand sc) throws ServiceCommandException {
        // Log records name the method "handleCommand", whatever the subclass is called.
        String methodName = "handleCommand";
        // Builds the message from the HANDLE_CMD_FAILED key, with the command name as its only
        // argument. A null sc fails here with a NullPointerException before anything is logged.
        String msg = MsgUtil.getString(
                SecurityCoreMessages.class.getName(), "HANDLE_CMD_FAILED", 
                new Object[] {sc.getCommand()});
        // getClass() gives the runtime subclass, so the log names the concrete service that
        // refused the command.
        _logger.logp(Level.SEVERE, getClass().getName(), methodName, msg);
        // Throws the same text that was logged, so the caller and the log agree.
        throw new NoSuchCommandException(msg);
    }
}
