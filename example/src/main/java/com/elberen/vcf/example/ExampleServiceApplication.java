/*
 * Runs a Spring Boot service that scans every com.elberen.vcf package, so the error framework's
 * beans load alongside its one controller. Each endpoint either throws or binds a request input,
 * so a request can reach each error path: an LCM exception with or without a cause, a version
 * downgrade, a missing or malformed parameter or header, a body that fails validation, and a plain
 * runtime exception.
 */
package com.elberen.vcf.example;

import com.elberen.vcf.lcm.errorframework.exception.LcmRestClientException;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small service that uses the error framework: its endpoints only throw or bind, so that every
 * handler of the framework can be reached over HTTP.
 */
@SpringBootApplication(scanBasePackages = "com.elberen.vcf")
public class ExampleServiceApplication {

  public static void main(String[] args) {
    SpringApplication.run(ExampleServiceApplication.class, args);
  }

  /**
   * Body of an upgrade request.
   */
  record UpgradeSpec(@NotBlank String componentId) {
  }

  @RestController
  static class ComponentController {

    @GetMapping("/components/{id}")
    String component(@PathVariable String id) {
      // Only the id "broken" adds a cause, so both forms of componentNotFound can be reached; any
      // other id throws the form without a cause.
      if (id.equals("broken")) {
        throw LcmRestClientException.componentNotFound(id,
            new IllegalStateException("The inventory database is unreachable."));
      }
      throw LcmRestClientException.componentNotFound(id);
    }

    @GetMapping("/upgrades")
    String upgrade(@RequestParam String sourceVersion, @RequestParam String targetVersion) {
      // Throws for every pair of versions without comparing them.
      throw LcmRestClientException.invalidVersionDowngrade(sourceVersion, targetVersion);
    }

    @GetMapping("/components")
    String components(@RequestParam int limit) {
      return "limit " + limit;
    }

    @GetMapping("/tenant")
    String tenant(@RequestHeader("X-Tenant") String tenant) {
      return "tenant " + tenant;
    }

    @PostMapping("/upgrades")
    String startUpgrade(@Valid @RequestBody UpgradeSpec spec) {
      return "upgrading " + spec.componentId();
    }

    @GetMapping("/crash")
    String crash() {
      // This is a plain RuntimeException, not an LCM one.
      throw new RuntimeException("Disk full.");
    }
  }
}
