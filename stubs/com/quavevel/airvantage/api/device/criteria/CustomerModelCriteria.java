// Client library stand-in (stubs/): filters customer models as ModelCriteria filters models.
package com.quavevel.airvantage.api.device.criteria;

import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;

public class CustomerModelCriteria extends ModelCriteria {
}
