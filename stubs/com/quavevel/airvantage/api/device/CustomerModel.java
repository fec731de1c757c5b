// Client library stand-in (stubs/): a device model made by a customer company.
package com.quavevel.airvantage.api.device;

import com.quavevel.airvantage.api.administration.Model;

public class CustomerModel extends Model {
}
