// Client library stand-in (stubs/): the device requests get a namespace, as ws.group has a QueryRequest too.
@XmlSchema(namespace = "urn:platform:ws:device")
package com.quavevel.airvantage.ws.device;

import jakarta.xml.bind.annotation.XmlSchema;
