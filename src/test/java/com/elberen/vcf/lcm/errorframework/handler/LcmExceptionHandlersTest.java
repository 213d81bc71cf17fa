/*
 * Boots a test service that scans com.elberen.vcf as a real service would, adds its own controller
 * and advice, and sends requests through MockMvc to check the responses. An LCM exception answers
 * with its code, its message in English and in the Accept-Language locale, its arguments, an
 * eight-hex-digit reference id, a timestamp and the cause's message as detail. Binding and
 * validation faults answer 400 with a detail for each kind of fault. Other exceptions answer 500,
 * naming the service from spring.application.name and keeping the exception's message out of the
 * body. The service's own advice still answers the exception it handles.
 */
package com.elberen.vcf.lcm.errorframework.handler;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.matchesPattern;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.elberen.vcf.lcm.errorframework.exception.LcmRestClientException;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * The three handler paths over HTTP, in a service that scans the library as a real one would.
 */
@SpringBootTest(classes = LcmExceptionHandlersTest.TestService.class,
    properties = "spring.application.name=test-service")
@AutoConfigureMockMvc
class LcmExceptionHandlersTest {

  /**
   * Scans the same base package as a real service so the framework's handlers load; the nested
   * controller and advice are also imported explicitly.
   */
  @SpringBootApplication(scanBasePackages = "com.elberen.vcf")
  @Import({TestController.class, ServiceAdvice.class})
  static class TestService {
  }

  record Spec(@NotBlank String name) {
  }

  @RestController
  static class TestController {

    @GetMapping("/components/{id}")
    String component(@PathVariable String id) {
      // Always throws with a cause, so the expected detail is the cause's message rather than the
      // catalog text.
      throw LcmRestClientException.componentNotFound(id, new IllegalStateException("db says no"));
    }

    @GetMapping("/count")
    int count(@RequestParam int count, @RequestHeader("X-Token") String token) {
      return count;
    }

    @PostMapping("/specs")
    void spec(@Valid @RequestBody Spec spec) {
    }

    @GetMapping("/fail")
    void fail() {
      throw new IllegalStateException("boom");
    }

    @GetMapping("/busy")
    void busy() {
      // The service's own advice handles this exception type.
      throw new UnsupportedOperationException("busy");
    }
  }

  /** The service's own advice, for an exception it answers itself. */
  @RestControllerAdvice
  @Order(0)
  static class ServiceAdvice {

    @ExceptionHandler(UnsupportedOperationException.class)
    @ResponseStatus(HttpStatus.SERVICE_UNAVAILABLE)
    String busy(UnsupportedOperationException ex) {
      return "service says " + ex.getMessage();
    }
  }

  @Autowired
  private MockMvc mockMvc;

  @Test
  void lcmExceptionAnswersWithItsCatalogEntryAndTheCauseAsDetail() throws Exception {
    // Asks for French. The default message stays English while the localized message is French,
    // and the args map holds componentId.
    mockMvc.perform(get("/components/c-42").header("Accept-Language", "fr"))
        .andExpect(status().isNotFound())
        .andExpect(jsonPath("$.code").value("VCF_LCM_404_COMPONENT_NOT_FOUND"))
        .andExpect(jsonPath("$.message.id").value("VCF_LCM_404_COMPONENT_NOT_FOUND"))
        .andExpect(jsonPath("$.message.defaultMessage")
            .value("The specified component ID c-42 does not exist in the system inventory."))
        .andExpect(jsonPath("$.message.localizedMessage")
            .value("L'identifiant de composant c-42 n'existe pas dans l'inventaire du système."))
        .andExpect(jsonPath("$.message.args.componentId").value("c-42"))
        .andExpect(jsonPath("$.resolution.id").value("VCF_LCM_404_COMPONENT_NOT_FOUND_RESOLUTION"))
        .andExpect(jsonPath("$.referenceId", matchesPattern("[0-9A-F]{8}")))
        .andExpect(jsonPath("$.timestamp").isString())
        .andExpect(jsonPath("$.detail").value("db says no"));
  }

  @Test
  void badRequestAnswersInvalidRequestWithTheMissingParameter() throws Exception {
    // The header is present but count is not, so the detail names the missing parameter.
    mockMvc.perform(get("/count").header("X-Token", "t"))
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.code").value("VCF_LCM_400_INVALID_REQUEST"))
        .andExpect(jsonPath("$.message.defaultMessage").value(
            "The client provided malformed or semantically incorrect input data in the request."))
        .andExpect(jsonPath("$.detail").value(
            "Required request parameter 'count' for method parameter type int is not present"));
  }

  @Test
  void badRequestDetailDescribesEachKindOfFault() throws Exception {
    // count is given but the X-Token header is left out.
    mockMvc.perform(get("/count").param("count", "1"))
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.detail").value("Required request header 'X-Token' is missing."));
    // "abc" cannot bind to int, which gives the type-mismatch detail.
    mockMvc.perform(get("/count").param("count", "abc").header("X-Token", "t"))
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.detail").value(
            "Type mismatch for property 'count'. Expected type 'int' but received value 'abc'."));
    // An empty name fails @NotBlank. Only the prefix is checked, because the rest is the
    // validator's own text.
    mockMvc.perform(post("/specs").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\"}"))
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.detail", startsWith("Field 'name': ")));
    // A truncated JSON body cannot be parsed. The end of the detail carries the parser's text, so
    // only its start is checked.
    mockMvc.perform(post("/specs").contentType(MediaType.APPLICATION_JSON).content("{"))
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.detail",
            startsWith("Request body is not readable. Please check the format. Details: ")));
  }

  @Test
  void otherExceptionAnswersInternalServerErrorNamingTheService() throws Exception {
    // "test-service" comes from the spring.application.name property set on @SpringBootTest.
    String internalError = "A critical internal error occurred in the test-service service,"
        + " preventing the service from functioning correctly.";
    // The detail equals the message and the body must not contain "boom", so the exception's own
    // message never reaches the client.
    mockMvc.perform(get("/fail"))
        .andExpect(status().isInternalServerError())
        .andExpect(jsonPath("$.code").value("VCF_LCM_500_INTERNAL_SERVER_ERROR"))
        .andExpect(jsonPath("$.message.defaultMessage").value(internalError))
        .andExpect(jsonPath("$.detail").value(internalError))
        .andExpect(content().string(not(containsString("boom"))));
  }

  @Test
  void serviceAdviceAnswersTheExceptionItHandles() throws Exception {
    mockMvc.perform(get("/busy"))
        .andExpect(status().isServiceUnavailable())
        .andExpect(content().string("service says busy"));
  }
}
