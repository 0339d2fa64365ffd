/*
 * Declares the operations an implementation must provide: setters and add methods for transaction
 * data, a send and a reset, and getters and flags for reception, transmission, errors and
 * financial results.
 */
package com.vallerio.boswell.instapayment.openinterface;

public interface SimpleScriptInterface {

    /**
     * Each status flag here has a paired String-returning variant, as do transmission and
     * financial approval below.
     */
    public boolean isReceptionFinished();
    public String isReceptionFinishedString();

    public boolean isTransmissionFinished();
    public String isTransmissionFinishedString();

    public void setToDevServer(boolean flag);

    /**
     * Takes no arguments and returns nothing, so any outcome is only reachable afterwards through
     * the status, error and result getters.
     */
    public void sendTransaction();
    public void reset();			// initializes (clears) all internal data

    public String getTransactionError();
    public String getConnectionError();

    public String getInstapaymentHandlerTransactionID();

    public void setBuyersOpenIDkey(String buyersOpenIDKey);
    public void setSellersOpenIDkey(String SellersOpenIDKey);
    public void setTransactionDescription(String description);

    public boolean isFinancialApproved();
    public String isFinancialApprovedString();
    public String getFinancialResponseFromInstaPayment();
    public String getFinancialApprovalID();
    public String getFinancialTransactionID();

    public void addShoppingCartInvoiceNumber(String invoice);
    public void addGrandTotal (String grandTotal);
    public void setCurrencyType (String typeMarker);
    /**
     * Every line item field, including quantity and price, is passed as a String, so callers
     * format numeric values themselves.
     */
    public void addLineItem(String itemName,String itemQuantity,String itemPrice,String itemTax,String itemShipping);


    public void setSecretKey(String secretKey);
    public void setWebHostID(String webHostID);

    public void setAffiliateSplitID(String affiliateSplitID);
    public void setAffiliateSplitAmount(String affiliateSplitAmount);
    public void setBuyersEmail(String buyersEmail);
    public void setBuyersTransactionPIN(String buyersTransactionPIN);
    public void setSellersEmail(String sellersEmail);

}
